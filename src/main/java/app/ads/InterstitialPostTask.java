package app.ads;

/**
 * Reloads the interstitial and gift networks after an interstitial closes; the held listener is not used by run.
 */
class InterstitialPostTask implements Runnable {

    final AdEventLogger listener;

    InterstitialPostTask(AdEventLogger listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        NativeAdHelper.reloadInterstitials();
    }
}
