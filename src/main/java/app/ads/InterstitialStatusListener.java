/*
 * Receives Heyzap status callbacks for the interstitial adapter and turns them into adListener
 * events, always with the adapter's current request. Only callbacks whose tag is the interstitial
 * type do anything. Availability sets ready and ends the load, a fetch failure only ends the load,
 * and hiding clears ready, so the adapter's isReady and loadAd both follow these callbacks.
 */
package app.ads;

import com.heyzap.sdk.ads.HeyzapAds;
import com.prirara.lib.plugin.AdType;

class InterstitialStatusListener implements HeyzapAds.OnStatusListener {
    final HeyzapInterstitialAdapter adapter;

    InterstitialStatusListener(HeyzapInterstitialAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAvailable(String tag) {
        // Callbacks carrying any other tag are ignored.
        if (AdType.TYPE_INTERSTITIAL.equals(tag)) {
            // isReady returns true from here until onHide.
            adapter.ready = true;
            adapter.loading = false;
            adapter.adListener.onAdLoadSucceeded(adapter.adRequest);
        }
    }

    @Override
    public void onFailedToFetch(String tag) {
        if (AdType.TYPE_INTERSTITIAL.equals(tag)) {
            // A fetch failure reports an error and ends the load, so that a later loadAd fetches again.
            adapter.loading = false;
            adapter.adListener.onAdError(adapter.adRequest, "fetch ad fail!", null);
        }
    }

    @Override
    public void onFailedToShow(String tag) {
        if (AdType.TYPE_INTERSTITIAL.equals(tag)) {
            // A show failure is reported but leaves ready as it is.
            adapter.adListener.onAdError(adapter.adRequest, "show ad failed!", null);
        }
    }

    @Override
    public void onHide(String tag) {
        if (AdType.TYPE_INTERSTITIAL.equals(tag)) {
            // ready is cleared on hide, not on show, so isReady stays true while the ad is on
            // screen.
            adapter.ready = false;
            adapter.adListener.onAdClosed(adapter.adRequest);
        }
    }

    @Override
    public void onClick(String tag) {
        if (AdType.TYPE_INTERSTITIAL.equals(tag)) {
            adapter.adListener.onAdClicked(adapter.adRequest);
        }
    }

    /**
     * The audio callbacks carry no tag, and nothing is done with them.
     */
    @Override
    public void onAudioStarted() {

    }

    @Override
    public void onAudioFinished() {

    }

    @Override
    public void onShow(String tag) {
        if (AdType.TYPE_INTERSTITIAL.equals(tag)) {
            adapter.adListener.onAdShow(adapter.adRequest);
        }
    }
}
