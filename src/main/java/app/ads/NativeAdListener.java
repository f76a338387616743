package app.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

/**
 * Per-ad listener set in bindView. It forwards all events, and bindView replaces it with
 * NativeClickListener at the end.
 */
final class NativeAdListener implements AdListener {

    final FacebookNative owner;

    NativeAdListener(FacebookNative owner) {
        this.owner = owner;
    }

    @Override
    public void onError(Ad ad, AdError error) {
        owner.listener.onAdError(owner.adData, String.valueOf(error.getErrorCode()), null);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        owner.listener.onAdLoadSucceeded(owner.adData);
    }

    @Override
    public void onAdClicked(Ad ad) {
        owner.listener.onAdClicked(owner.adData);
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        owner.listener.onAdShow(owner.adData);
    }
}
