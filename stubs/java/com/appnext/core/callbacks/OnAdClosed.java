// Stand-in for the Appnext SDK's com.appnext.core.callbacks.OnAdClosed (not the real SDK).
package com.appnext.core.callbacks;

public interface OnAdClosed {
    void onAdClosed();
}
