package app.ads;

import android.app.Activity;

/**
 * Network SDK init flags, lifecycle forwarding to the SDKs, and reloading the ads of a type once one was used.
 */
public final class NativeAdHelper {
    /**
     * The flags stay false until a network's start step sets them.
     */
    static boolean duInitialized;
    static boolean heyzapInitialized;
    static boolean ironSourceInitialized;
    static boolean vungleInitialized;

    /**
     * Whether the SDK of a network was started; networks without a start step always are.
     */
    static boolean isSdkInitialized(String name) {
        if ("ironsource".equals(name)) {
            return ironSourceInitialized;
        }
        if ("heyzap".equals(name)) {
            return heyzapInitialized;
        }
        if ("dunative".equals(name)) {
            return duInitialized;
        }
        // Any other name, unknown ones included, returns true, so only these three networks wait
        // for their start.
        return true;
    }

    public static void onActivityResume(Activity activity) {
        // Only ironSource receives the resume and pause calls.
        IronSourceInit.onResume(activity);
    }

    public static void onActivityPause(Activity activity) {
        IronSourceInit.onPause(activity);
    }

    public static void onActivityDestroy(Activity activity) {
        // Destroy is forwarded to CachedAdManager only.
        CachedAdManager.getInstance().destroy(activity);
    }

    /**
     * After an interstitial closed: reloads the interstitial and gift networks.
     */
    static void reloadInterstitials() {
        // Gift networks reload together with the interstitials after any interstitial closes.
        CachedAdManager.getInstance().load();
        GiftInterstitialManager.getInstance().load();
    }

    /**
     * After a native ad was taken: reloads the native networks.
     */
    static void reloadNatives() {
        InterstitialManager.getInstance().loadNext();
    }

    /**
     * After a video closed: reloads the video networks.
     */
    static void reloadVideos() {
        VideoManager.getInstance().load();
    }
}
