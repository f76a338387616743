package app.ads;

/**
 * An interstitial network: shows its loaded ad for a page.
 */
public abstract class BaseInterstitialProvider extends BaseAdProvider {

    public abstract void showAd(String page);

    /**
     * Whether the network's SDK has started. This is apart from isReady, which says an ad is
     * loaded.
     */
    public boolean isSdkReady() {
        return NativeAdHelper.isSdkInitialized(getName());
    }
}
