/*
 * Relays callbacks from one interstitial to the shared adListener of FacebookInterstitial, tagged
 * with its holder's request, and keeps the holder's loaded and loading flags in step with the SDK.
 * Dismissal clears loaded and starts the next load right away.
 */
package app.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

final class InterstitialEventListener implements InterstitialAdListener {

    final FacebookInterstitial.InterstitialHolder holder;

    InterstitialEventListener(FacebookInterstitial.InterstitialHolder holder) {
        this.holder = holder;
    }


    @Override
    public void onInterstitialDisplayed(Ad ad) {
        FacebookInterstitial.getInstance().adListener.onAdShow(holder.adData);
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // loaded is cleared before the reload so showAd cannot show the dismissed ad again; the
        // new load starts before onAdClosed is reported.
        holder.loaded = false;
        holder.loadAd();
        FacebookInterstitial.getInstance().adListener.onAdClosed(holder.adData);
    }

    @Override
    public void onError(Ad ad, AdError error) {
        // Clearing loading lets the next load start.
        holder.loaded = false;
        holder.loading = false;
        FacebookInterstitial.getInstance().adListener.onAdError(holder.adData, String.valueOf(error.getErrorCode()), null);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        holder.loaded = true;
        holder.loading = false;
        FacebookInterstitial.getInstance().adListener.onAdLoadSucceeded(holder.adData);
    }

    @Override
    public void onAdClicked(Ad ad) {
        FacebookInterstitial.getInstance().adListener.onAdClicked(holder.adData);
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // The show is reported by onInterstitialDisplayed; the impression is reported as a view.
        FacebookInterstitial.getInstance().adListener.onAdView(holder.adData);
    }
}
