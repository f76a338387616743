package app.ads;

/**
 * Clears the native ad helper after an interstitial closes; the held listener is not used by run.
 */
class InterstitialPostTask implements Runnable {

    final AdEventLogger listener;

    InterstitialPostTask(AdEventLogger listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        NativeAdHelper.clear();
    }
}
