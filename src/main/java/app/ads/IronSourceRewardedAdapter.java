/*
 * Connects the IronSource rewarded video to the app's ad events. loadAd only installs the SDK
 * listener, once, when the SDK is ready; it sends no load request of its own. The SDK reports
 * availability through IronSourceRewardedListener, and isReady and showAd ask the SDK each time.
 */
package app.ads;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

public class IronSourceRewardedAdapter extends RewardedAdapter {
    private static IronSourceRewardedAdapter INSTANCE = new IronSourceRewardedAdapter();
    /**
     * Set once by loadAd; stays null until the SDK is ready.
     */
    private RewardedVideoListener listener;

    private IronSourceRewardedAdapter() {
    }

    public static RewardedAdapter getInstance() {
        return INSTANCE;
    }

    @Override
    public void loadAd(AdRequest adRequest) {
        super.loadAd(adRequest);
        if (isSdkReady() && listener == null) {
            try {
                listener = createListener();
                // Any exception here is swallowed without reporting.
                IronSource.setRewardedVideoListener(listener);
            } catch (Exception e) {
            }
        }
    }

    private RewardedVideoListener createListener() {
        return new IronSourceRewardedListener(this);
    }

    @Override
    public boolean isReady() {
        // A check that throws reads as not ready.
        boolean available = false;
        try {
            available = IronSource.isRewardedVideoAvailable();
        } catch (Exception e) {
            adListener.onAdError(adRequest, "check ready error!", null);
        }
        return available;
    }

    @Override
    public String getName() {
        return "ironsource";
    }

    @Override
    public void showAd() {
        try {
            // Only shows when the SDK reports a video available; otherwise nothing happens.
            if (IronSource.isRewardedVideoAvailable()) {
                IronSource.showRewardedVideo();
            }
        } catch (Exception e) {
            adListener.onAdError(adRequest, "show error!", e);
        }
    }
}
