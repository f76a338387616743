/*
 * Serves Facebook interstitial ads with one InterstitialHolder per activity, keyed by the
 * activity's hashCode. loadAd creates the holder once per activity and then asks it to load.
 * showAd shows the current activity's ad only once it has loaded. InterstitialEventListener keeps
 * the holder's flags in step and starts the next load as soon as a shown ad is dismissed, so one
 * loadAd call keeps an ad ready across shows.
 */
package app.ads;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.HashMap;
import java.util.Map;

final public class FacebookInterstitial extends BaseInterstitialProvider {


    private static FacebookInterstitial instance = new FacebookInterstitial();
    private Map<Integer, InterstitialHolder> holders = new HashMap<Integer, InterstitialHolder>();

    private FacebookInterstitial() {

    }

    public static BaseInterstitialProvider getInstance() {
        return instance;
    }


    @Override
    public void loadAd(final AdRequest addata) {

        super.loadAd(addata);


        if (Build.VERSION.SDK_INT < 15) {
            return;
        }
        if (!canLoad()) {
            return;
        }

        try {

            int code = AdManager.currentActivity.hashCode();

            // Unlike the banner, an existing holder is not initialised again, so its request and
            // ad id stay those of the first load for this activity.
            if (!holders.containsKey(code)) {
                InterstitialHolder holder = new InterstitialHolder();
                holder.initAd(addata);
                holders.put(code, holder);
                adListener.onAdInit(addata, addata.adId);
            }


            if (holders.containsKey(code)) {
                InterstitialHolder holder = holders.get(code);
                holder.loadAd();
            }

        } catch (Exception e) {
            adListener.onAdError(addata, "loadAd error!", e);
        }

    }

    @Override
    public String getName() {
        return "facebook";
    }

    @Override
    public boolean isReady() {
        try {
            int code = AdManager.currentActivity.hashCode();
            if (holders.containsKey(code)) {
                InterstitialHolder holder = holders.get(code);
                return holder.isLoaded();
            }
        } catch (Exception e) {
            adListener.onAdError(adRequest, "ready error!", e);
        }
        return false;
    }

    @Override
    public void showAd(String page) {
        try {
            int code = AdManager.currentActivity.hashCode();
            // Nothing happens when the current activity has no holder or its ad has not loaded
            // yet.
            if (holders.containsKey(code)) {
                InterstitialHolder holder = holders.get(code);
                holder.show();
            }
        } catch (Exception e) {
            adListener.onAdError(adRequest, "showInterstitial error!", e);
        }
    }

    @Override
    public void destroy(Activity activity) {
        super.destroy(activity);
        // This lookup is outside any try, so a null activity throws to the caller.
        int code = activity.hashCode();
        if (holders.containsKey(code)) {
            InterstitialHolder holder = holders.get(code);
            holder.destroy();
            holders.remove(code);
        }
    }

    class InterstitialHolder {

        /**
         * Set once per holder, since initAd runs only when the holder is created.
         */
        AdRequest adData;
        private InterstitialAd interstitialAd;
        boolean loaded;
        boolean loading;

        /**
         * Creates a new InterstitialAd and attaches the listener. A failure is only reported, and
         * interstitialAd stays null when the constructor throws on the first call.
         */
        public void initAd(AdRequest addata) {
            this.adData = addata;
            try {
                interstitialAd = new com.facebook.ads.InterstitialAd(SdkBootstrap.application, addata.adId);
                if (!TextUtils.isEmpty(AdSettings.facebookTestId)) {
                    com.facebook.ads.AdSettings.addTestDevice(AdSettings.facebookTestId);
                }
                interstitialAd.setAdListener(createListener());
            } catch (Exception e) {
                adListener.onAdError(addata, "initAd error!", e);
            }
        }

        public boolean isLoaded() {
            return loaded;
        }


        /**
         * loading is set before the SDK call and is cleared only by the listener's success or
         * error callback.
         */
        final void loadAd() {
            if (!loading) {
                loading = true;
                adListener.onAdStartLoad(adData);
                interstitialAd.loadAd();
            }
        }

        private InterstitialAdListener createListener() {
            return new InterstitialEventListener(this);
        }

        public void show() {
            try {
                // Guards on the holder's loaded flag rather than asking the SDK.
                if (isLoaded()) {
                    interstitialAd.show();
                }
            } catch (Exception e) {
                adListener.onAdError(adData, "showInterstitial error!", e);
            }
        }

        public void destroy() {
            try {
                interstitialAd.destroy();
            } catch (Exception e) {
                adListener.onAdError(adData, "destroy error!", e);
            }
        }
    }

}
