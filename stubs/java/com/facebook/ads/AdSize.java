// Stand-in for the Facebook Audience Network SDK's com.facebook.ads.AdSize (not the real SDK).
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50,
    BANNER_HEIGHT_90
}
