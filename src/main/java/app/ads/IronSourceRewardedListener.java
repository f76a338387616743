/*
 * Translates IronSource rewarded video callbacks into adListener events, always with the adapter's
 * current request. It keeps no state: availability, viewing, reward and show failure each map to
 * one event.
 */
package app.ads;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

class IronSourceRewardedListener implements RewardedVideoListener {
    final IronSourceRewardedAdapter adapter;

    IronSourceRewardedListener(IronSourceRewardedAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onRewardedVideoAdOpened() {
        // Opening is reported as a show, while onRewardedVideoAdStarted is reported as a view.
        adapter.adListener.onAdShow(adapter.adRequest);
    }

    @Override
    public void onRewardedVideoAdClosed() {
        adapter.adListener.onAdClosed(adapter.adRequest);
    }

    @Override
    public void onRewardedVideoAvailabilityChanged(boolean available) {
        // true is reported as a load success, and false as no ad found.
        if (available) {
            adapter.adListener.onAdLoadSucceeded(adapter.adRequest);
        } else {
            adapter.adListener.onAdNoFound(adapter.adRequest);
        }
    }

    @Override
    public void onRewardedVideoAdStarted() {
        adapter.adListener.onAdView(adapter.adRequest);
    }

    @Override
    public void onRewardedVideoAdEnded() {
        // The end of playback is reported separately from the reward, which arrives in its own
        // callback.
        adapter.adListener.onAdViewEnd(adapter.adRequest);
    }

    @Override
    public void onRewardedVideoAdRewarded(Placement placement) {
        // The placement is not passed on; only the adapter's request goes with the reward.
        adapter.adListener.onRewarded(adapter.adRequest);
    }

    @Override
    public void onRewardedVideoAdShowFailed(IronSourceError ise) {
        // A null error is still reported, using a fixed message.
        if (ise != null) {
            adapter.adListener.onAdError(adapter.adRequest, ise.getErrorMessage(), null);
        } else {
            adapter.adListener.onAdError(adapter.adRequest, "load ad error!", null);
        }
    }
}
