// Stand-in for the Heyzap SDK's com.heyzap.sdk.ads.HeyzapAds (not the real SDK).
package com.heyzap.sdk.ads;

import android.app.Activity;
import android.text.TextUtils;

/**
 * SDK start and the listener types. Ads fetch only after start with a publisher id.
 */
public class HeyzapAds {
    private static String publisherId;

    public static void start(String publisherId, Activity activity, int flags) {
        HeyzapAds.publisherId = publisherId;
    }

    public static void setThirdPartyVerboseLogging(boolean enabled) {
        // the stand-in mediates no third-party networks, so there is nothing to log
    }

    static boolean isStarted() {
        return !TextUtils.isEmpty(publisherId);
    }

    public interface OnStatusListener {
        void onShow(String tag);

        void onClick(String tag);

        void onHide(String tag);

        void onFailedToShow(String tag);

        void onAvailable(String tag);

        void onFailedToFetch(String tag);

        void onAudioStarted();

        void onAudioFinished();
    }

    public interface BannerListener {
        void onAdError(BannerAdView bannerAdView, BannerError bannerError);

        void onAdLoaded(BannerAdView bannerAdView);

        void onAdClicked(BannerAdView bannerAdView);
    }

    public static class BannerError {
        private final String errorMessage;

        BannerError(String errorMessage) {
            this.errorMessage = errorMessage;
        }

        public String getErrorMessage() {
            return errorMessage;
        }
    }
}
