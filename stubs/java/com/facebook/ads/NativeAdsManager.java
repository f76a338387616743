// Stand-in for the Facebook Audience Network SDK's com.facebook.ads.NativeAdsManager (not the real SDK).
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/**
 * Loads a batch of native ads on the main looper: a placement id gives onAdsLoaded with the
 * requested count, an empty one onAdError. nextNativeAd cycles through the loaded batch and is
 * null before a successful load.
 */
public class NativeAdsManager {
    private final String placementId;
    private final int numAdsRequested;
    private Listener listener;
    private int loadedCount;
    private int next;

    public NativeAdsManager(Context context, String placementId, int numAdsRequested) {
        this.placementId = placementId;
        this.numAdsRequested = numAdsRequested;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void loadAds() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                next = 0;
                // Loads the full count with no network request, unlike the SDK.
                loadedCount = TextUtils.isEmpty(placementId) ? 0 : numAdsRequested;
                if (listener == null) {
                    return;
                }
                if (loadedCount > 0) {
                    listener.onAdsLoaded();
                } else {
                    listener.onAdError(new AdError(1001));
                }
            }
        });
    }

    public NativeAd nextNativeAd() {
        if (loadedCount <= 0) {
            return null;
        }
        return new NativeAd(placementId, next++ % loadedCount);
    }

    public interface Listener {
        void onAdsLoaded();

        void onAdError(AdError error);
    }
}
