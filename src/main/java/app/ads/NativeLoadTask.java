package app.ads;

/**
 * Deferred load posted to the main handler by FacebookNative.loadAd. adsManager is set before
 * posting.
 */
final class NativeLoadTask implements Runnable {

    final FacebookNative owner;

    NativeLoadTask(FacebookNative owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.adsManager.loadAds();
    }

}
