/*
 * Relays the IronSource interstitial callbacks to the adapter's adListener, always with the
 * adapter's current request, and keeps the adapter's flags current. Load results end the load, and
 * ready becomes true only on a load success. Both a successful and a failed show clear ready, so
 * another load is needed before isReady is true again.
 */
package app.ads;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

class IronSourceInterstitialListener implements InterstitialListener {
    final IronSourceInterstitialAdapter adapter;

    IronSourceInterstitialListener(IronSourceInterstitialAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onInterstitialAdReady() {
        // Ready and no longer loading, so a later loadAd can request again once this ad is used.
        adapter.ready = true;
        adapter.loading = false;
        adapter.adListener.onAdLoadSucceeded(adapter.adRequest);
    }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError ise) {
        // A failed load leaves the adapter not ready and free to load again.
        adapter.ready = false;
        adapter.loading = false;
        if (ise != null) {
            adapter.adListener.onAdError(adapter.adRequest, ise.getErrorMessage(), null);
        } else {
            adapter.adListener.onAdError(adapter.adRequest, "ironSource load error!", null);
        }
    }

    @Override
    public void onInterstitialAdOpened() {
        // Opening is reported as a view; onAdShow follows on show success.
        adapter.adListener.onAdView(adapter.adRequest);
    }

    @Override
    public void onInterstitialAdClosed() {
        adapter.adListener.onAdClosed(adapter.adRequest);
    }

    @Override
    public void onInterstitialAdShowSucceeded() {
        // A shown ad is used up, so ready is cleared here.
        adapter.ready = false;
        adapter.adListener.onAdShow(adapter.adRequest);
    }

    @Override
    public void onInterstitialAdShowFailed(IronSourceError ise) {
        // A failed show also clears ready.
        adapter.ready = false;
        if (ise != null) {
            adapter.adListener.onAdError(adapter.adRequest, ise.getErrorMessage(), null);
        } else {
            adapter.adListener.onAdError(adapter.adRequest, "ironSource interstitial show error!", null);
        }
    }

    @Override
    public void onInterstitialAdClicked() {
        adapter.adListener.onAdClicked(adapter.adRequest);
    }
}
