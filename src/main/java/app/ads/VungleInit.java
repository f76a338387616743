package app.ads;

import android.content.Context;

/**
 * Starts the Vungle SDK once per process, through reflection because it is not part of this build; the app id comes
 * from the manifest meta-data "vungle.appid".
 */
public final class VungleInit {

    /**
     * Synchronized so that two callers cannot both pass the flag check.
     */
    public static synchronized void init() {
        if (NativeAdHelper.vungleInitialized) {
            return;
        }
        // The flag is set before the attempt, so a failed start is reported once and is not tried
        // again in this process.
        NativeAdHelper.vungleInitialized = true;
        String appId = AppMetaReader.getMetaString("vungle.appid");
        try {
            Object vunglePub = Class.forName("com.vungle.publisher.VunglePub").getMethod("getInstance").invoke(null);
            vunglePub.getClass().getMethod("init", Context.class, String.class).invoke(vunglePub, AdManager.currentActivity, appId);
            AdController.listenerHolder.onAdInit(new AdRequest("vungle", "SDK"), appId);
        } catch (Throwable e) {
            AdController.listenerHolder.onAdError(new AdRequest("vungle", "SDK"), "init failed!", null);
        }
    }
}
