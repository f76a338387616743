/*
 * Runnable that hides the banner for the given activity, logging rather than rethrowing any
 * exception from the banner manager.
 */
package app.ads;

import android.app.Activity;

final class HideBannerTask implements Runnable {

    final Activity activity;

    HideBannerTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            BannerManager.getInstance().hide(activity);
        } catch (Exception e) {
            AdLogger.log("hideBanner error", e);
        }
    }
}
