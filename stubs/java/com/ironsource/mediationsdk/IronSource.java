// Stand-in for the ironSource SDK's com.ironsource.mediationsdk.IronSource (not the real SDK).
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The SDK's static API; every callback comes on the main looper. An ad unit works only after init
 * with a non-empty app key and that unit. Interstitials: load gives onInterstitialAdReady or
 * onInterstitialAdLoadFailed; show of a loaded one gives opened, show succeeded, closed, else
 * show failed. Rewarded video loads itself at init and again after each show, and reports
 * onRewardedVideoAvailabilityChanged; show gives opened, started, ended, rewarded, closed.
 */
public class IronSource {
    public enum AD_UNIT {
        INTERSTITIAL,
        REWARDED_VIDEO
    }

    private static String appKey;
    private static List<AD_UNIT> adUnits = Collections.emptyList();
    private static InterstitialListener interstitialListener;
    private static RewardedVideoListener rewardedVideoListener;
    private static boolean interstitialReady;
    private static boolean rewardedVideoAvailable;

    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
        IronSource.appKey = appKey;
        IronSource.adUnits = Arrays.asList(adUnits);
        loadRewardedVideo();
    }

    private static boolean isActive(AD_UNIT unit) {
        return !TextUtils.isEmpty(appKey) && adUnits.contains(unit);
    }

    public static void onResume(Activity activity) {
        // no ad is playing in the stand-in, so there is nothing to resume
    }

    public static void onPause(Activity activity) {
        // no ad is playing in the stand-in, so there is nothing to pause
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void loadInterstitial() {
        post(new Runnable() {
            @Override
            public void run() {
                interstitialReady = isActive(AD_UNIT.INTERSTITIAL);
                if (interstitialListener == null) {
                    return;
                }
                if (interstitialReady) {
                    interstitialListener.onInterstitialAdReady();
                } else {
                    interstitialListener.onInterstitialAdLoadFailed(
                            new IronSourceError("Interstitial not initialized: app key '" + appKey + "'"));
                }
            }
        });
    }

    public static void showInterstitial() {
        final boolean shown = interstitialReady;
        interstitialReady = false;
        post(new Runnable() {
            @Override
            public void run() {
                if (interstitialListener == null) {
                    return;
                }
                if (!shown) {
                    interstitialListener.onInterstitialAdShowFailed(new IronSourceError("No interstitial loaded"));
                    return;
                }
                // No click is ever reported here, unlike ironSource, which calls
                // onInterstitialAdClicked when the user taps the ad.
                interstitialListener.onInterstitialAdOpened();
                interstitialListener.onInterstitialAdShowSucceeded();
                interstitialListener.onInterstitialAdClosed();
            }
        });
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedVideoListener = listener;
        if (adUnits.contains(AD_UNIT.REWARDED_VIDEO)) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (rewardedVideoListener != null) {
                        rewardedVideoListener.onRewardedVideoAvailabilityChanged(rewardedVideoAvailable);
                    }
                }
            });
        }
    }

    public static boolean isRewardedVideoAvailable() {
        return rewardedVideoAvailable;
    }

    public static void showRewardedVideo() {
        final boolean shown = rewardedVideoAvailable;
        rewardedVideoAvailable = false;
        post(new Runnable() {
            @Override
            public void run() {
                if (rewardedVideoListener == null) {
                    return;
                }
                if (!shown) {
                    rewardedVideoListener.onRewardedVideoAdShowFailed(
                            new IronSourceError("No rewarded video available"));
                    return;
                }
                rewardedVideoListener.onRewardedVideoAdOpened();
                rewardedVideoListener.onRewardedVideoAdStarted();
                rewardedVideoListener.onRewardedVideoAdEnded();
                // This Placement is empty; in ironSource it carries the placement name and the
                // reward's name and amount.
                rewardedVideoListener.onRewardedVideoAdRewarded(new Placement());
                rewardedVideoListener.onRewardedVideoAdClosed();
            }
        });
        if (shown) {
            loadRewardedVideo();
        }
    }

    /**
     * Availability follows the init: a video is ready when the rewarded unit was started with an
     * app key; the listener hears the new state.
     */
    private static void loadRewardedVideo() {
        post(new Runnable() {
            @Override
            public void run() {
                if (!adUnits.contains(AD_UNIT.REWARDED_VIDEO)) {
                    return;
                }
                rewardedVideoAvailable = isActive(AD_UNIT.REWARDED_VIDEO);
                if (rewardedVideoListener != null) {
                    rewardedVideoListener.onRewardedVideoAvailabilityChanged(rewardedVideoAvailable);
                }
            }
        });
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
