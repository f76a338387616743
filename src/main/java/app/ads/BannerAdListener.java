/*
 * Relays callbacks from one banner AdView to the shared adListener of FacebookBanner, tagged with
 * the request held by its BannerHolder. Load results also set the holder's flags: clearing loading
 * lets the holder start another load, and loaded is what FacebookBanner.isReady returns.
 */
package app.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

final class BannerAdListener implements AdListener {

    final FacebookBanner.BannerHolder holder;

    BannerAdListener(FacebookBanner.BannerHolder holder) {
        this.holder = holder;
    }


    @Override
    public void onError(Ad ad, AdError error) {
        holder.loaded = false;
        holder.loading = false;
        // The numeric error code becomes the message, and no exception is passed.
        FacebookBanner.getInstance().adListener.onAdError(holder.adData, String.valueOf(error.getErrorCode()), null);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        holder.loaded = true;
        holder.loading = false;
        FacebookBanner.getInstance().adListener.onAdLoadSucceeded(holder.adData);
    }

    @Override
    public void onAdClicked(Ad ad) {
        FacebookBanner.getInstance().adListener.onAdClicked(holder.adData);
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        FacebookBanner.getInstance().adListener.onAdShow(holder.adData);
    }
}
