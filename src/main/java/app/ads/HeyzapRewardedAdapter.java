/*
 * Loads and shows the Heyzap rewarded video through one process-wide instance. loadAd installs the
 * SDK's static status listener once and starts a fetch, guarded by loading, which
 * RewardedStatusListener clears. Readiness is asked of the SDK directly rather than kept in a
 * field.
 */
package app.ads;

import android.os.Build;

import com.heyzap.sdk.ads.HeyzapAds;
import com.heyzap.sdk.ads.IncentivizedAd;
import com.prirara.lib.plugin.AdType;

public final class HeyzapRewardedAdapter extends RewardedAdapter {
    private static HeyzapRewardedAdapter INSTANCE = new HeyzapRewardedAdapter();
    /**
     * Package-visible so RewardedStatusListener can clear it when a fetch ends.
     */
    boolean loading = false;
    private boolean listenerSet = false;

    private HeyzapRewardedAdapter() {
    }

    public static RewardedAdapter getInstance() {
        return INSTANCE;
    }

    @Override
    public void loadAd(AdRequest adRequest) {
        super.loadAd(adRequest);
        if (Build.VERSION.SDK_INT < 11) {
            return;
        }
        if (!loading) {
            if (!listenerSet) {
                IncentivizedAd.setOnStatusListener(createListener());
                listenerSet = true;
            }
            // The start event is reported before the try, so it is sent even when fetch then
            // throws.
            adListener.onAdStartLoad(adRequest);
            try {
                loading = true;
                IncentivizedAd.fetch(AdType.TYPE_VIDEO);
            } catch (Exception e) {
                loading = false;
                adListener.onAdError(adRequest, "Heyzap load Exception!", e);
            }
        }
    }

    @Override
    public boolean isReady() {
        // Asks the SDK directly, so this can differ from what the listener callbacks last
        // reported.
        return IncentivizedAd.isAvailable();
    }

    public HeyzapAds.OnStatusListener createListener() {
        return new RewardedStatusListener(this);
    }

    @Override
    public void showAd() {
        // When no video is available, nothing is shown and nothing is reported.
        if (IncentivizedAd.isAvailable()) {
            try {
                IncentivizedAd.display(AdManager.currentActivity, AdType.TYPE_VIDEO);
            } catch (Exception e) {
                adListener.onAdError(adRequest, "show Video error!", e);
            }
        }
    }

    @Override
    public String getName() {
        return "heyzap";
    }
}
