/*
 * Initializes IronSource once per process for the interstitial and rewarded video units, and
 * forwards the activity's resume and pause to the SDK. Exceptions from the lifecycle calls are
 * swallowed.
 */
package app.ads;

import android.app.Activity;

import com.ironsource.mediationsdk.IronSource;

public class IronSourceInit {
    /**
     * Guards the second check of ironSourceInitialized so only one thread runs init.
     */
    static Object LOCK = new Object();

    public static void init(String appKey) {
        if (!NativeAdHelper.ironSourceInitialized) {
            synchronized (LOCK) {
                if (!NativeAdHelper.ironSourceInitialized) {
                    // The flag is set before the SDK call, so an init that throws is not attempted
                    // again.
                    NativeAdHelper.ironSourceInitialized = true;
                    try {
                        // Registers both ad units in one call, using the current activity.
                        IronSource.init(AdManager.currentActivity, appKey, IronSource.AD_UNIT.INTERSTITIAL, IronSource.AD_UNIT.REWARDED_VIDEO);
                    } catch (Exception e) {
                        AdController.listenerHolder.onAdError(new AdRequest("ironsource", "SDK"), "init failed!", e);
                    }
                    AdController.listenerHolder.onAdInit(new AdRequest("ironsource", "SDK"), appKey);
                }
            }
        }
    }

    /**
     * Any exception from the SDK is ignored, so lifecycle forwarding never throws.
     */
    public static void onResume(Activity activity) {
        try {
            IronSource.onResume(activity);
        } catch (Exception e) {

        }
    }

    public static void onPause(Activity activity) {
        try {
            IronSource.onPause(activity);
        } catch (Exception e) {

        }
    }
}
