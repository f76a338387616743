/*
 * Decides whether a network SDK is present by trying to load one marker class per network name.
 * "self" is always available, and names missing from the table are never available.
 */
package app.ads;

import java.util.HashMap;
import java.util.Map;

/**
 * Whether a network's SDK is in the app, by the presence of one of its classes. "self" is always there.
 */
public final class SdkChecker {

    /**
     * Maps a network name to a class that the network's SDK ships. For example, "unity" is checked
     * through com.unity3d.ads.UnityAds.
     */
    private static final Map<String, String> CLASSES = new HashMap<String, String>();

    static {
        CLASSES.put("facebook", "com.facebook.ads.InterstitialAd");
        CLASSES.put("dunative", "com.duapps.ad.base.DuAdNetwork");
        CLASSES.put("heyzap", "com.heyzap.sdk.ads.HeyzapAds");
        CLASSES.put("ironsource", "com.ironsource.mediationsdk.IronSource");
        CLASSES.put("unity", "com.unity3d.ads.UnityAds");
        CLASSES.put("vungle", "com.vungle.publisher.VunglePub");
        CLASSES.put("admob", "com.google.android.gms.ads.MobileAds");
    }

    public static boolean isAvailable(String name) {
        if ("self".equals(name)) {
            return true;
        }
        String className = CLASSES.get(name);
        if (className == null) {
            return false;
        }
        try {
            // Class.forName also initialises the class. Catching Throwable covers linkage errors
            // such as NoClassDefFoundError, not only ClassNotFoundException.
            Class.forName(className);
            return true;
        } catch (Throwable e) {
            AdLogger.debug(name + " sdk not found");
            return false;
        }
    }
}
