/*
 * Last listener set on a bound native ad: only errors and clicks reach the shared adListener of
 * FacebookNative, with the provider's current request, while load and impression callbacks are
 * ignored.
 */
package app.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

final class NativeClickListener implements AdListener {
    final FacebookNative owner;

    NativeClickListener(FacebookNative owner) {
        this.owner = owner;
    }

    @Override
    public void onError(Ad ad, AdError error) {
        owner.adListener.onAdError(owner.adRequest, String.valueOf(error.getErrorCode()), null);
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
        owner.adListener.onAdClicked(owner.adRequest);
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
