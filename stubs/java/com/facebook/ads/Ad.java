// Stand-in for the Facebook Audience Network SDK's com.facebook.ads.Ad (not the real SDK).
package com.facebook.ads;

/**
 * What every ad object of the SDK is; listeners receive it as the source of an event.
 */
public interface Ad {
}
