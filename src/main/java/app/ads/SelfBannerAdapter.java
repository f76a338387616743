/*
 * Shows banners from the self ad library through one process-wide instance. loadAd creates the
 * view once and asks it to load each time, SelfBannerListener sets ready, and getBannerView hands
 * the view out and clears ready.
 */
package app.ads;

import android.view.View;

import com.prirara.lib.data.AdBase;
import com.prirara.lib.plugin.AdType;
import com.prirara.lib.self.ads.BannerAdView;

/**
 * Banner from the self ad library. Its events go to AdController.listenerHolder with adBase, not to
 * adListener.
 */
public final class SelfBannerAdapter extends BaseAdProvider {
    private static SelfBannerAdapter INSTANCE = new SelfBannerAdapter();
    /**
     * Built by the first loadAd with the application context.
     */
    private BannerAdView bannerView;
    AdBase adBase = new AdBase("self", AdType.TYPE_BANNER);

    private SelfBannerAdapter() {
    }

    public static BaseAdProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public void loadAd(AdRequest adRequest) {
        super.loadAd(adRequest);
        // The view and its listener are created once; later calls only reload it.
        if(bannerView == null) {
            bannerView = new BannerAdView(SdkBootstrap.application);
            bannerView.setAdListener(createListener());
        }
        bannerView.loadAd();
        // The start event is sent after the load request has been made.
        AdController.listenerHolder.onAdStartLoad(adBase);
    }

    @Override
    public View getBannerView() {
        // Each call uses up readiness and reports a show. It needs loadAd to have run first,
        // because the view is only created there.
        ready = false;
        bannerView.reportShow();
        return bannerView;
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public String getName() {
        return "self";
    }

    private BannerAdView.BannerAdListener createListener() {
        return new SelfBannerListener(this);
    }
}
