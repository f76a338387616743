/*
 * Callback base for ad events, each of which receives the AdBase it concerns. Subclasses must
 * implement load success, error and not-found. The other callbacks, from init through reward,
 * default to doing nothing and can be overridden as needed.
 */
package com.prirara.lib.ads;

import com.prirara.lib.data.AdBase;

/**
 * 所有广告事件的回调。用户需要继承此类，实现广告交互过程的回调事件。
 *
 */
public abstract class AdListener {


    public abstract void onAdLoadSucceeded(AdBase adBase);

    /**
     * Both the message and the exception are given, and either may describe the failure.
     */
    public abstract void onAdError(AdBase adBase, String errMsg, Exception e);

    public abstract void onAdNoFound(AdBase adBase);

    public void onAdInit(AdBase adBase, String classPath) {
    }

    public void onAdStartLoad(AdBase adBase) {
    }

    public void onAdShow(AdBase adBase) {
    }

    public void onAdView(AdBase adBase) {
    }

    public void onAdClicked(AdBase adBase) {
    }

    public void onAdViewEnd(AdBase adBase) {
    }

    public void onAdClosed(AdBase adBase) {
    }

    public void onRewarded(AdBase adBase) {
    }

}
