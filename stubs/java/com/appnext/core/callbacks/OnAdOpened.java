// Stand-in for the Appnext SDK's com.appnext.core.callbacks.OnAdOpened (not the real SDK).
package com.appnext.core.callbacks;

public interface OnAdOpened {
    void adOpened();
}
