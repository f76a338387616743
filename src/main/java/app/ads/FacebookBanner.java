/*
 * Serves Facebook banner ads with one BannerHolder per activity, kept in a map keyed by the
 * activity's hashCode. loadAd finds or creates the holder for AdManager.currentActivity, builds
 * its AdView through initAd and then starts a load. getBannerView and isReady look up that same
 * holder, so they only see a banner loaded while the same activity was current. BannerAdListener
 * updates the holder's loaded and loading flags from the SDK callbacks. destroy must be called
 * with the activity to release its AdView and drop the holder; the next load then builds a new
 * holder and fires onAdInit again.
 */
package app.ads;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.util.HashMap;
import java.util.Map;

final public class FacebookBanner extends BaseAdProvider {

    /**
     * Eagerly created singleton; the private constructor keeps every caller on getInstance.
     */
    private static FacebookBanner instance = new FacebookBanner();
    /**
     * One holder per activity, keyed by Activity.hashCode; entries leave the map only through
     * destroy(Activity).
     */
    private Map<Integer, BannerHolder> holders = new HashMap<Integer, BannerHolder>();

    private FacebookBanner() {

    }

    public static BaseAdProvider getInstance() {
        return instance;
    }


    @Override
    public void loadAd(final AdRequest addata) {

        super.loadAd(addata);


        // Devices below API 15 get no banner. super.loadAd has already run and recorded the request.
        if (Build.VERSION.SDK_INT < 15) {
            return;
        }
        // When the base provider refuses the load, no holder is created or touched.
        if (!canLoad()) {
            return;
        }

        try {

            // The banner belongs to whichever activity is current at load time; a null current
            // activity throws here and is reported through the catch below.
            int code = AdManager.currentActivity.hashCode();

            // onAdInit fires only when a holder is first created for this activity, not on every
            // load. A later load passes its request on, and builds the AdView again if that failed.
            if (!holders.containsKey(code)) {
                BannerHolder holder = new BannerHolder();
                holder.initAd(addata);
                holders.put(code, holder);
                adListener.onAdInit(addata, addata.adId);
            } else {
                holders.get(code).initAd(addata);
            }


            // Both branches above leave a holder under code, so this reaches holder.loadAd unless
            // an exception was thrown first.
            if (holders.containsKey(code)) {
                BannerHolder holder = holders.get(code);
                holder.loadAd();
            }

        } catch (Exception e) {
            // Failures from building or loading are reported with the request as passed in, not
            // the stored adRequest.
            adListener.onAdError(addata, "loadAd error!", e);
        }

    }

    @Override
    public String getName() {
        return "facebook";
    }

    @Override
    public void destroy(Activity activity) {
        // The base cleanup runs before the holder lookup, even when this activity has no banner.
        super.destroy(activity);
        try {

            int code = activity.hashCode();
            if (holders.containsKey(code)) {
                BannerHolder holder = holders.get(code);
                // The AdView is destroyed before the entry is removed, so a later load for this
                // key starts from a fresh holder.
                holder.destroy();
                holders.remove(code);
            }

        } catch (Exception e) {
            adListener.onAdError(adRequest, "onDestroy error!", e);
        }
    }


    @Override
    public View getBannerView() {
        try {
            int code = AdManager.currentActivity.hashCode();
            // Returns null when the current activity has no holder or its build failed; loaded is
            // not checked, so the view can be returned before loading finishes.
            if (holders.containsKey(code)) {
                BannerHolder holder = holders.get(code);
                return holder.getView();
            }
        } catch (Exception e) {
            adListener.onAdError(adRequest, "getBannerView error!", e);
        }
        return null;
    }

    @Override
    public boolean isReady() {
        try {
            int code = AdManager.currentActivity.hashCode();
            // Reports only the current activity's loaded flag; false when that activity has no
            // holder or the lookup throws.
            if (holders.containsKey(code)) {
                BannerHolder holder = holders.get(code);
                return holder.isLoaded();
            }
        } catch (Exception e) {
            adListener.onAdError(adRequest, "ready error!", e);
        }
        return false;
    }

    /**
     * Per-activity state: the latest request, the AdView, and two flags written by
     * BannerAdListener. It is a non-static inner class so it can reach the provider's adListener.
     */
    class BannerHolder {

        /**
         * Replaced on every initAd call, so callbacks report the most recent request even though
         * the AdView keeps the ad id it was built with.
         */
        AdRequest adData;
        private AdView adView;
        /**
         * loaded is true from a successful load until the next error; loading is true from the
         * start of a load until a callback or a thrown load clears it.
         */
        boolean loaded;
        boolean loading;


        public boolean isLoaded() {
            return loaded;
        }

        public View getView() {
            return adView;
        }

        /**
         * Builds the AdView once per holder, again only after a failed build; a later call replaces
         * adData. Sizes are dp scaled by density, for example 320x50 dp at density 2.0 gives
         * 640x100 px.
         */
        public void initAd(AdRequest addata) {
            this.adData = addata;

            try {
                if (adView == null) {

                    // Style 0 uses the 320x50 dp size whatever the screen.
                    if (AdConfig.getInstance().bannerStyle == 0) {
                        adView = new AdView(SdkBootstrap.application, addata.adId, AdSize.BANNER_HEIGHT_50);
                        ViewGroup.LayoutParams adsLp = new ViewGroup.LayoutParams(
                                (int) (com.prirara.lib.plugin.AdSize.getDensity() * 320.0f),
                                (int) (com.prirara.lib.plugin.AdSize.getDensity() * 50f));
                        adView.setLayoutParams(adsLp);
                    } else {
                        // The 728 size unit gets the taller 90 dp banner at 728 dp wide, for
                        // example 2184x270 px at density 3.
                        if (com.prirara.lib.plugin.AdSize.getAdSize()
                                == com.prirara.lib.plugin.AdSize.AdSizeUnit.ADSIZE_UNIT_728) {
                            adView = new AdView(SdkBootstrap.application, addata.adId, AdSize.BANNER_HEIGHT_90);
                            ViewGroup.LayoutParams adsLp = new ViewGroup.LayoutParams(
                                    (int) (728.0f * com.prirara.lib.plugin.AdSize.getDensity()),
                                    (int) (90f * com.prirara.lib.plugin.AdSize.getDensity()));
                            adView.setLayoutParams(adsLp);
                        } else {

                            adView = new AdView(SdkBootstrap.application, addata.adId, AdSize.BANNER_HEIGHT_50);
                            ViewGroup.LayoutParams adsLp = null;

                            // When screenDirection is 0 and the orientation is neither landscape nor portrait, adsLp
                            // stays null and null is passed to setLayoutParams.
                            if (AdSettings.screenDirection != 0) {
                                adsLp = new ViewGroup.LayoutParams(
                                        (int) (com.prirara.lib.plugin.AdSize.getDensity() * 320.0f),
                                        (int) (com.prirara.lib.plugin.AdSize.getDensity() * 50f));
                            } else {
                                if (com.prirara.lib.plugin.AdSize.getOrientation() == Configuration.ORIENTATION_LANDSCAPE) {
                                    // Landscape picks the 468 dp width when the screen is at least
                                    // that wide in dp: 1920 px at density 3 is 640 dp and gives
                                    // 1404x150 px. Narrower screens fill the parent width.
                                    if (com.prirara.lib.plugin.AdSize.getWidthPixels()
                                            / com.prirara.lib.plugin.AdSize.getDensity() >= 468.0f) {
                                        adsLp = new ViewGroup.LayoutParams(
                                                (int) (com.prirara.lib.plugin.AdSize.getDensity() * 468f),
                                                (int) (com.prirara.lib.plugin.AdSize.getDensity() * 50f));
                                    } else {
                                        adsLp = new ViewGroup.LayoutParams(
                                                ViewGroup.LayoutParams.MATCH_PARENT,
                                                (int) (com.prirara.lib.plugin.AdSize.getDensity() * 50f));
                                    }
                                } else if (com.prirara.lib.plugin.AdSize.getOrientation() == Configuration.ORIENTATION_PORTRAIT) {
                                    // Portrait fills the parent's width with a 50 dp height.
                                    adsLp = new ViewGroup.LayoutParams(
                                            ViewGroup.LayoutParams.MATCH_PARENT,
                                            (int) (com.prirara.lib.plugin.AdSize.getDensity() * 50f));

                                }
                            }
                            adView.setLayoutParams(adsLp);
                        }
                    }

                    // The listener holds this holder, so SDK callbacks update its flags; it is
                    // attached once per build.
                    adView.setAdListener(createListener());

                    // The test device is registered on each build whenever a test id is
                    // configured.
                    if (!TextUtils.isEmpty(AdSettings.facebookTestId)) {
                        com.facebook.ads.AdSettings.addTestDevice(AdSettings.facebookTestId);
                    }

                }

            } catch (Exception e) {
                // Clearing adView makes the next initAd try the build again, and makes loadAd do
                // nothing until then.
                adView = null;
                adListener.onAdError(addata, "InitAd exception!", e);
            }
        }

        /**
         * The loading flag blocks overlapping requests. The listener clears it on success or
         * error, and a failed loadAd call does, so a callback that never arrives blocks every
         * later load.
         */
        public void loadAd() {
            try {
                if (!loading) {
                    // With no AdView nothing starts: no onAdStartLoad is sent and loading stays
                    // false.
                    if (adView != null) {
                        loading = true;
                        // onAdStartLoad is reported before the SDK call, so a throwing load yields
                        // a start event followed by an error.
                        adListener.onAdStartLoad(adData);
                        adView.loadAd();
                    }
                }

            } catch (Exception e) {
                loading = false;
                adListener.onAdError(adData, "loadAd exception!", e);
            }
        }


        private AdListener createListener() {
            return new BannerAdListener(this);
        }


        public void destroy() {
            try {
                if (adView != null) {
                    // The holder's flags are left as they are; the caller removes the holder from
                    // the map afterwards.
                    adView.destroy();
                }
            } catch (Exception e) {
                adListener.onAdError(adData, "destroy exception!", e);
            }
        }
    }
}
