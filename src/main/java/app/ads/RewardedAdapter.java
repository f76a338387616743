package app.ads;

/**
 * A rewarded video network. Its listener reports onRewarded and onAdClosed when a video ends.
 */
public abstract class RewardedAdapter extends BaseAdProvider {

    public abstract void showAd();

    /**
     * A provider counts as SDK-ready only once its network's start step ran; networks with no
     * start step always count as ready.
     */
    public boolean isSdkReady() {
        return NativeAdHelper.isSdkInitialized(getName());
    }
}
