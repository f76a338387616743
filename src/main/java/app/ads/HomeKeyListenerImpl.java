package app.ads;

/**
 * Marks the home interstitial as pending; the next resume shows it.
 */
final class HomeKeyListenerImpl implements HomeKeyWatcher.HomeKeyListener {

    @Override
    public void onHomeKey() {
        AdLogger.debug("home key");
        // This is a boolean, so several home presses before a resume still give one pending
        // interstitial.
        AdController.pendingHome = true;
    }
}
