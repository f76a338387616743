package app.ads;

import com.prirara.lib.self.ads.BannerAdView;

/**
 * Sets the self banner adapter's ready flag and reports through AdManager2.listenerHolder.
 */
class SelfBannerListener implements BannerAdView.BannerAdListener {
    final SelfBannerAdapter adapter;

    SelfBannerListener(SelfBannerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdLoaded() {
        // ready is cleared again when getBannerView hands out the view or when a load fails.
        adapter.ready = true;
        AdManager2.listenerHolder.onAdLoadSucceeded(adapter.adBase);
    }

    @Override
    public void onAdClicked() {
        AdManager2.listenerHolder.onAdClicked(adapter.adBase);
    }

    @Override
    public void onAdFailed() {
        adapter.ready = false;
        AdManager2.listenerHolder.onAdError(adapter.adBase, "selfBanner load error!", null);
    }
}
