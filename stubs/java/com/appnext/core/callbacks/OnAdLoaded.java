// Stand-in for the Appnext SDK's com.appnext.core.callbacks.OnAdLoaded (not the real SDK).
package com.appnext.core.callbacks;

public interface OnAdLoaded {
    void adLoaded();
}
