/*
 * Handles the three callbacks of the self banner view: load success and failure set the adapter's
 * ready flag, and clicks are only reported.
 */
package app.ads;

import com.prirara.lib.self.ads.BannerAdView;

/**
 * Sets the self banner adapter's ready flag and reports through AdController.listenerHolder.
 */
class SelfBannerListener implements BannerAdView.BannerAdListener {
    final SelfBannerAdapter adapter;

    SelfBannerListener(SelfBannerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdLoaded() {
        // Stays true until getBannerView takes the view.
        adapter.ready = true;
        AdController.listenerHolder.onAdLoadSucceeded(adapter.adBase);
    }

    @Override
    public void onAdClicked() {
        AdController.listenerHolder.onAdClicked(adapter.adBase);
    }

    @Override
    public void onAdFailed() {
        // A failure also clears a ready flag left over from an earlier load.
        adapter.ready = false;
        AdController.listenerHolder.onAdError(adapter.adBase, "selfBanner load error!", null);
    }
}
