package app.ads;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import com.heyzap.sdk.ads.BannerAdView;
import com.heyzap.sdk.ads.HeyzapAds;
import com.prirara.lib.plugin.AdSize;

import java.util.HashMap;
import java.util.Map;

/**
 * Banner adapter that keeps one Heyzap banner per activity, keyed by the activity's hashCode.
 * Entries are removed in destroy.
 */
public final class HeyzapBannerAdapter extends BaseAdProvider {
    private static HeyzapBannerAdapter INSTANCE = new HeyzapBannerAdapter();
    private Map<Integer, BannerHolder> banners = new HashMap<>();

    private HeyzapBannerAdapter() {
    }

    public static BaseAdProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public void loadAd(AdRequest adRequest) {
        super.loadAd(adRequest);
        // Below API level 11 nothing is created or loaded, and no callback is sent.
        if (Build.VERSION.SDK_INT < 11) {
            return;
        }
        try {
            // The key is the current activity's hashCode. A call with no current activity throws,
            // and the error is reported through onAdError.
            int hashCode = AdManager.currentActivity.hashCode();
            // onAdInit fires only when the holder for this activity is first created. Later calls
            // pass their request on and reload.
            if (!banners.containsKey(hashCode)) {
                BannerHolder holder = new BannerHolder();
                holder.initAd(adRequest);
                banners.put(hashCode, holder);
                adListener.onAdInit(adRequest, adRequest.adId);
            } else {
                banners.get(hashCode).initAd(adRequest);
            }
            if (banners.containsKey(hashCode)) {
                // loadAd does nothing while a load for this holder is already in flight.
                banners.get(hashCode).loadAd();
            }
        } catch (Exception e) {
            adListener.onAdError(adRequest, "Heyzap Banner loadAd error!", e);
        }
    }

    @Override
    public void destroy(Activity act) {
        super.destroy(act);
        try {
            // Destroying the holder and removing its entry lets a recreated activity get a fresh
            // banner.
            int hashCode = act.hashCode();
            if (banners.containsKey(hashCode)) {
                BannerHolder holder = banners.get(hashCode);
                holder.destroy();
                banners.remove(hashCode);
            }
        } catch (Exception e) {
            adListener.onAdError(adRequest, "onDestroy error!", e);
        }
    }

    @Override
    public boolean isReady() {
        try {
            // Lookups use the current activity, so an activity without a holder reads as not
            // ready.
            int hashCode = AdManager.currentActivity.hashCode();
            if (banners.containsKey(hashCode)) {
                return banners.get(hashCode).isReady();
            }
        } catch (Exception e) {
            adListener.onAdError(adRequest, "ready error!", e);
        }
        return false;
    }

    @Override
    public View getBannerView() {
        try {
            // Returns null when the current activity has no holder.
            int hashCode = AdManager.currentActivity.hashCode();
            if (banners.containsKey(hashCode)) {
                return banners.get(hashCode).getView();
            }
        } catch (Exception e) {
            adListener.onAdError(adRequest, "getBannerView error!", e);
        }
        return null;
    }

    @Override
    public String getName() {
        return "heyzap";
    }

    /**
     * Banner state for one activity. BannerListenerImpl writes the loaded and loading flags.
     */
    class BannerHolder {
        // enclosing adapter, used by the banner listener
        final HeyzapBannerAdapter adapter = HeyzapBannerAdapter.this;
        private BannerAdView bannerView;
        boolean loaded;
        boolean loading;
        AdRequest adRequest;

        public boolean isReady() {
            return loaded;
        }

        public View getView() {
            return bannerView;
        }

        public void initAd(AdRequest adRequest) {
            this.adRequest = adRequest;
            // The view is built once per holder. Later initAd calls only replace the stored request.
            if (bannerView == null) {
                bannerView = new BannerAdView(AdManager.currentActivity);
                ViewGroup.LayoutParams params;
                // bannerStyle 0 always uses 320 x 50, whatever AdSize reports. Sizes are dp scaled
                // by density, so 320 at density 2.0 gives 640 px.
                if (AdConfig.getInstance().bannerStyle == 0) {
                    // 320 x 50
                    params = new ViewGroup.LayoutParams((int) (320 * AdSize.getDensity()), (int) (50 * AdSize.getDensity()));
                    bannerView.setLayoutParams(params);
                } else {
                    if (AdSize.getAdSize() == AdSize.AdSizeUnit.ADSIZE_UNIT_728) {
                        // 728 x 90
                        params = new ViewGroup.LayoutParams((int) (728 * AdSize.getDensity()), (int) (90 * AdSize.getDensity()));
                        bannerView.setLayoutParams(params);
                    } else if (AdSize.getAdSize() == AdSize.AdSizeUnit.ADSIZE_UNIT_468) {
                        // 468 x 60
                        params = new ViewGroup.LayoutParams((int) (468 * AdSize.getDensity()), (int) (60 * AdSize.getDensity()));
                        bannerView.setLayoutParams(params);
                    } else {
                        // full x 50
                        params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (50 * AdSize.getDensity()));
                        bannerView.setLayoutParams(params);
                    }
                }
                bannerView.setBannerListener(createListener());
            }
        }

        public void loadAd() {
            try {
                // loading is set before load() so that a repeat call during the fetch does not
                // start a second one. The listener clears it, or a failed load() call.
                if (!loading) {
                    adListener.onAdStartLoad(adRequest);
                    loading = true;
                    bannerView.load();
                }
            } catch (Exception e) {
                loading = false;
                adListener.onAdError(adRequest, "Heyzap Banner load error!", e);
            }
        }

        private HeyzapAds.BannerListener createListener() {
            return new BannerListenerImpl(this);
        }

        public void destroy() {
            if (bannerView != null) {
                try {
                    bannerView.destroy();
                } catch (Exception e) {
                    adListener.onAdError(adRequest, "destroy error!", e);
                }
            }
        }
    }
}
