/*
 * Loads and shows the IronSource interstitial through one process-wide instance. loadAd installs
 * the SDK listener on its first run and requests a load, guarded by loading.
 * IronSourceInterstitialListener sets or clears ready and loading, and isReady returns that flag.
 */
package app.ads;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

public class IronSourceInterstitialAdapter extends BaseInterstitialProvider {
    private static IronSourceInterstitialAdapter INSTANCE = new IronSourceInterstitialAdapter();
    boolean loading = false;
    /**
     * Created and set on the SDK the first time loadAd runs with the SDK ready.
     */
    private InterstitialListener listener = null;

    private IronSourceInterstitialAdapter() {
    }

    public static BaseInterstitialProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public void loadAd(AdRequest adRequest) {
        super.loadAd(adRequest);
        // Nothing happens until the base class reports the SDK ready, or while a load is in
        // flight.
        if (isSdkReady() && !loading) {
            try {
                if (listener == null) {
                    listener = createListener();
                    IronSource.setInterstitialListener(listener);
                }
                loading = true;
                IronSource.loadInterstitial();
                // The start event comes after the load request, so a load that throws reports only
                // the error.
                adListener.onAdStartLoad(adRequest);
            } catch (Exception e) {
                loading = false;
                adListener.onAdError(adRequest, "ironSource load error!", e);
            }
        }
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public String getName() {
        return "ironsource";
    }

    public InterstitialListener createListener() {
        return new IronSourceInterstitialListener(this);
    }

    @Override
    public void showAd(String page) {
        try {
            // Shows without checking ready; the listener reports the outcome and clears ready.
            IronSource.showInterstitial();
        } catch (Exception e) {
            adListener.onAdError(adRequest, "ironSource interstitial show error!", e);
        }
    }
}
