package app.ads;

import com.prirara.lib.plugin.AdType;

/**
 * Runs on its own thread at each activity create: once the config is there, records the SDK versions, starts the
 * network SDKs and then loads the networks that are not ready on the main thread.
 */
final class WorkerTask implements Runnable {

    @Override
    public void run() {
        try {
            // Waits at most 10 s for the config, as the networks come from it.
            for (int i = 0; i < 10 && !AdSettings.configReady; i++) {
                // After ten one-second waits it goes on, even if the config never came.
                Thread.sleep(1000);
            }
            AdController.initNetworkSdks();
            if (SdkChecker.isAvailable("dunative")) {
                AdNetworkInitializer.init();
            }
            if (SdkChecker.isAvailable("heyzap")) {
                HeyzapSdkInit.init();
            }
            // The ironSource key is the adId of its interstitial entry, else of its video entry.
            // With neither, the SDK is not started.
            String ironSourceKey = findAdId("ironsource", AdType.TYPE_INTERSTITIAL);
            if (ironSourceKey == null) {
                ironSourceKey = findAdId("ironsource", AdType.TYPE_VIDEO);
            }
            if (ironSourceKey != null && SdkChecker.isAvailable("ironsource")) {
                IronSourceInit.init(ironSourceKey);
            }
            // The loads run on the main thread, and only after the SDK starts above have returned.
            AdManager.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    CachedAdManager.getInstance().load();
                    GiftInterstitialManager.getInstance().load();
                    VideoManager.getInstance().load();
                    BannerManager.getInstance().load();
                    InterstitialManager.getInstance().loadNext();
                }
            });
        } catch (Exception e) {
            // An interrupted sleep also lands here, and then no SDK starts and nothing loads.
            AdLogger.error("worker error", e);
        }
    }

    /**
     * The ad id the config gives a network for an ad type (the ironSource app key), or null.
     */
    private static String findAdId(String name, String type) {
        // The first entry with that name, in config list order, wins.
        for (AdRequest request : AdConfig.getInstance().getNetworks(type)) {
            if (name.equals(request.name)) {
                return request.adId;
            }
        }
        return null;
    }
}
