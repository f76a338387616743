/*
 * Gathers the six Appnext callback interfaces into one type, so a single object can take an ad's
 * click, error, load, open, close and video-end callbacks. The overrides only restate each
 * abstract method.
 */
package com.prirara.lib.ads.listener;

import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;
import com.appnext.core.callbacks.OnAdOpened;
import com.appnext.core.callbacks.OnVideoEnded;

public interface AppnextListener extends OnAdClicked, OnAdClosed, OnAdError, OnAdLoaded, OnAdOpened, OnVideoEnded {
    @Override
    public void adClicked();

    @Override
    public void adError(String message);

    @Override
    public void adLoaded();

    @Override
    public void adOpened();

    @Override
    public void onAdClosed();

    @Override
    public void videoEnded();
}
