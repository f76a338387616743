/*
 * Starts the Heyzap SDK at most once per process, using the publisher id read from app metadata.
 * The result is reported through AdController.listenerHolder as an init event or an error.
 */
package app.ads;

import android.os.Build;
import android.text.TextUtils;

import com.heyzap.sdk.ads.HeyzapAds;

public final class HeyzapSdkInit {

    /**
     * Guards the second check of heyzapInitialized, so only one thread gets past it.
     */
    static Object LOCK = new Object();

    public static void init() {
        if (!NativeAdHelper.heyzapInitialized) {
            synchronized (LOCK) {
                if (!NativeAdHelper.heyzapInitialized) {
                    // The flag is set before the API level check, so after an early return on an
                    // old device init does nothing on later calls.
                    NativeAdHelper.heyzapInitialized = true;
                    if (Build.VERSION.SDK_INT < 11) {
                        return;
                    }
                    try {
                        String pubid = AppMetaReader.getMetaString("heyzap.sdk.pubid");
                        // With an empty or missing pubid the SDK is not started, and only a log
                        // line is written.
                        if (TextUtils.isEmpty(pubid)) {
                            AdLogger.log("heyzap", "sdk_pubid", "sdk pubid is not configed!");
                        } else {
                            AdController.listenerHolder.onAdInit(new AdRequest("heyzap", "sdk_pubid"), pubid);
                            HeyzapAds.setThirdPartyVerboseLogging(false);
                            // start flags
                            HeyzapAds.start(pubid, AdManager.currentActivity, 1);
                        }
                    } catch (Exception e) {
                        // Any exception from reading metadata or starting the SDK is reported as
                        // an error and not rethrown.
                        AdController.listenerHolder.onAdError(new AdRequest("heyzap", "sdk_pubid"), "heyzap sdk not found,if not use applovin, please ignore!", e);
                    }
                }
            }
        }
    }

}
