/*
 * Loads and shows the Heyzap interstitial through one process-wide instance. loadAd installs the
 * SDK's static status listener the first time it runs and starts a fetch.
 * InterstitialStatusListener then sets ready and clears loading, which isReady and later loadAd
 * calls read.
 */
package app.ads;

import android.os.Build;

import com.heyzap.sdk.ads.HeyzapAds;
import com.heyzap.sdk.ads.InterstitialAd;
import com.prirara.lib.plugin.AdType;

public final class HeyzapInterstitialAdapter extends BaseInterstitialProvider {
    private static HeyzapInterstitialAdapter INSTANCE = new HeyzapInterstitialAdapter();
    /**
     * Package-visible so InterstitialStatusListener can clear it.
     */
    boolean loading = false;
    /**
     * Ensures the SDK's static status listener is installed once only.
     */
    private boolean listenerSet = false;

    private HeyzapInterstitialAdapter() {
    }

    public static BaseInterstitialProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public void loadAd(AdRequest adRequest) {
        super.loadAd(adRequest);
        // Below API 11 nothing is fetched and loading stays false.
        if (Build.VERSION.SDK_INT < 11) {
            return;
        }
        // loading is cleared in onAvailable and onFailedToFetch, or when fetch throws, so until then further calls do
        // nothing.
        if (!loading) {
            if (!listenerSet) {
                InterstitialAd.setOnStatusListener(createListener());
                listenerSet = true;
            }
            try {
                adListener.onAdStartLoad(adRequest);
                loading = true;
                InterstitialAd.fetch(AdType.TYPE_INTERSTITIAL);
            } catch (Exception e) {
                loading = false;
                adListener.onAdError(adRequest, "load add error!", e);
            }
        }
    }

    @Override
    public void showAd(String page) {
        try {
            // Displays without checking ready first. ready is cleared only when the listener
            // receives onHide.
            InterstitialAd.display(AdManager.currentActivity, AdType.TYPE_INTERSTITIAL);
        } catch (Exception e) {
            adListener.onAdError(adRequest, "showInterstitial error!", e);
        }
    }

    @Override
    public boolean isReady() {
        // Set and cleared only by InterstitialStatusListener.
        return ready;
    }

    public HeyzapAds.OnStatusListener createListener() {
        return new InterstitialStatusListener(this);
    }

    @Override
    public String getName() {
        return "heyzap";
    }
}
