/*
 * Relays callbacks of a bound native ad to the shared adListener of FacebookNative, using the
 * provider's current request rather than one per ad. bindView installs it first and then swaps it
 * for NativeClickListener.
 */
package app.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

final class NativeAdListener implements AdListener {

    final FacebookNative owner;

    NativeAdListener(FacebookNative owner) {
        this.owner = owner;
    }

    @Override
    public void onError(Ad ad, AdError error) {
        owner.adListener.onAdError(owner.adRequest, String.valueOf(error.getErrorCode()), null);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        owner.adListener.onAdLoadSucceeded(owner.adRequest);
    }

    @Override
    public void onAdClicked(Ad ad) {
        owner.adListener.onAdClicked(owner.adRequest);
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        owner.adListener.onAdShow(owner.adRequest);
    }
}
