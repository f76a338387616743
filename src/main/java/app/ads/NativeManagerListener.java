/*
 * Receives batch results from the shared NativeAdsManager and updates FacebookNative. Success sets
 * ready, clears loading and refills remainingAds to batchSize so nextAd can count down again; an
 * error clears both flags.
 */
package app.ads;

import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdsManager;

final class NativeManagerListener implements NativeAdsManager.Listener {
    final FacebookNative owner;

    NativeManagerListener(FacebookNative owner) {
        this.owner = owner;
    }

    @Override
    public void onAdsLoaded() {
        owner.ready = true;
        owner.loading = false;
        owner.remainingAds = owner.batchSize;
        AdLogger.log(owner.getName(), owner.getName(), "load success");
        owner.adListener.onAdLoadSucceeded(owner.adRequest);
    }

    @Override
    public void onAdError(AdError e) {
        owner.ready = false;
        owner.loading = false;
        owner.adListener.onAdError(owner.adRequest, String.valueOf(e.getErrorCode()), null);
    }
}
