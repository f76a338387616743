package app.ads;

import android.app.Activity;
import android.content.Context;

/**
 * The app's own lifecycle as SDKAgent reports it, beside the ad managers: the steps are logged in debug, and on exit
 * the SDK sends what it queued and lets go of the app's activity before the process ends.
 */
public final class AppLifecycle {

    public static void onCreate(Activity activity) {
        AdLogger.debug("app create " + activity.getClass().getName());
    }

    public static void onResume(Activity activity) {
        AdLogger.debug("app resume " + activity.getClass().getName());
    }

    public static void onPause(Activity activity) {
        AdLogger.debug("app pause " + activity.getClass().getName());
    }

    /**
     * A null thread from Reporter.report skips the wait.
     */
    public static void cleanup(Context context) {
        // the process is killed next: wait a little for the report to be sent
        Thread report = Reporter.report();
        if (report != null) {
            try {
                // At most 3 s, so the report thread may still be running when cleanup returns.
                report.join(3000);
            } catch (InterruptedException e) {
                AdLogger.error(e);
            }
        }
        ExitManager.shown = false;
        // Drops the SDK's reference to the app's activity.
        AdManager.currentActivity = null;
    }
}
