/*
 * Receives Heyzap status callbacks for the rewarded video adapter and turns them into adListener
 * events with the adapter's current request. Only callbacks whose tag is the video type do
 * anything. Availability and fetch failure clear loading so that loadAd can fetch again; readiness
 * itself is asked of the SDK, not set here.
 */
package app.ads;

import com.heyzap.sdk.ads.HeyzapAds;
import com.prirara.lib.plugin.AdType;

class RewardedStatusListener implements HeyzapAds.OnStatusListener {
    final HeyzapRewardedAdapter adapter;

    RewardedStatusListener(HeyzapRewardedAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAvailable(String tag) {
        // Callbacks carrying any other tag are ignored.
        if (AdType.TYPE_VIDEO.equals(tag)) {
            // Only loading is cleared; no ready flag is kept, because isReady asks the SDK.
            adapter.loading = false;
            adapter.adListener.onAdLoadSucceeded(adapter.adRequest);
        }
    }

    @Override
    public void onFailedToFetch(String tag) {
        if (AdType.TYPE_VIDEO.equals(tag)) {
            adapter.loading = false;
            adapter.adListener.onAdError(adapter.adRequest, "fetch ad fail!", null);
        }
    }

    @Override
    public void onFailedToShow(String tag) {
        if (AdType.TYPE_VIDEO.equals(tag)) {
            // A show failure sends only an error, with no reward or close event.
            adapter.adListener.onAdError(adapter.adRequest, "show ad failed!", null);
        }
    }

    @Override
    public void onHide(String tag) {
        if (AdType.TYPE_VIDEO.equals(tag)) {
            // Every hide of a video is reported as rewarded first and then as closed, in that
            // order.
            adapter.adListener.onRewarded(adapter.adRequest);
            adapter.adListener.onAdClosed(adapter.adRequest);
        }
    }

    @Override
    public void onClick(String tag) {
        if (AdType.TYPE_VIDEO.equals(tag)) {
            adapter.adListener.onAdClicked(adapter.adRequest);
        }
    }

    @Override
    public void onShow(String tag) {
        if (AdType.TYPE_VIDEO.equals(tag)) {
            adapter.adListener.onAdShow(adapter.adRequest);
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
}
