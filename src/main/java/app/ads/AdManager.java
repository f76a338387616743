/*
 * Prepares the SDK for a host activity. init stores the activity, and on its first successful run
 * it sets up AdSize and records whether the launch came from a push click. If the stored update
 * time is older than AdConfig's interval, it starts a settings reload. It then blocks until
 * AdSettings.configReady is set or about two seconds pass. loadSettings goes through the geo
 * lookup: with no stored country it relies on DefaultGeoListener to notify AdScheduler; otherwise
 * it notifies AdScheduler at once and refreshes geo with no listener. The remaining methods pass
 * their calls straight to AdConfig, ControlFlags, AdSettings, DeviceInfo and AdLogger.
 */
package app.ads;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.prirara.lib.plugin.AdSize;

public class AdManager {
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static Activity currentActivity = null;

    /**
     * Set only after every setup step has finished, so an exception leaves it false and the next
     * init call retries the whole sequence.
     */
    private static boolean initialized = false;


    public static void init(Activity activity) {
        currentActivity = activity;

        try {
            if (!initialized) {

                AdSize.init(activity);

                readPushIntent(activity);


                // Times are in seconds, and a missing stored time reads as -1, so a first run
                // always passes the check. Example: last 1000, now 4600 and interval 3600 give
                // 3600 >= 3600, so settings reload.
                long now = System.currentTimeMillis() / 1000;
                long last = PrefStore.getInstance().getLong("update_date_time");
                long minTime = AdConfig.getInstance().updateInterval;
                if (now - last >= minTime)
                    loadSettings();


                waitForConfig();

                initialized = true;
            }

        } catch (Exception e) {
            AdLogger.error("onCreate error!", e);
        }
    }


    private static void readPushIntent(Activity activity) {
        Intent intent = activity.getIntent();
        if (null != intent) {
            AdSettings.fromPushClick = intent.getBooleanExtra("push_intent_click", false);

            AdLogger.debug("from notify = " + AdSettings.fromPushClick);
        }
    }


    public static void loadSettings() {
        if (TextUtils.isEmpty(PrefStore.getInstance().getGeoCountry())) {
            GeoRequester.request(new DefaultGeoListener());

        } else {

            AdScheduler.onGeoReady();

            GeoRequester.request(null);
        }
    }


    public static void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }

    public static void onActivityPause(Activity activity) {
    }

    public static void onActivityDestroy(Activity activity) {
    }

    public static boolean isCheckCtrlEnabled() {
        return isFlagEnabled("check_ctrl");
    }


    public static boolean isFlagEnabled(String flag) {
        return ControlFlags.isEnabled(AdConfig.getInstance().getCtrlConfig(), flag);
    }

    public static boolean isConfigOn() {
        return ControlFlags.isOn(AdConfig.getInstance().getCtrlConfig());
    }

    private static void waitForConfig() {
        try {
            long startTime = System.currentTimeMillis();
            // Polls every 200 ms on the calling thread. An interrupt is logged and polling goes
            // on, and the loop ends once more than 2000 ms have elapsed.
            while (!AdSettings.configReady) {
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    AdLogger.error(e);
                }
                if (System.currentTimeMillis() - startTime > 2000)
                    break;
            }
        } catch (Exception e) {
            AdLogger.error("delay error!", e);
        }
    }

    public static void updateGeo() {
        try {
            GeoRequester.refresh();
        } catch (Exception e) {
            AdLogger.error("updateGeo error", e);
        }
    }

    public static String getConfigValue(String key) {
        return AdConfig.getInstance().getValue(key);
    }

    public static String getRegion() {
        return AdSettings.region;
    }

    public static String getAreaCode() {
        return DeviceInfo.getAreaCode();
    }

    public static void setDebugMode(boolean enable) {
        AdLogger.setDebug(enable);
    }

}
