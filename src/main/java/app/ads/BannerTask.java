/*
 * Runnable that shows the banner on the given activity at the given gravity, logging any exception
 * instead of letting it escape run.
 */
package app.ads;

import android.app.Activity;

final class BannerTask implements Runnable {

    final Activity activity;
    final int gravity;

    BannerTask(Activity activity, int gravity) {
        this.activity = activity;
        this.gravity = gravity;
    }

    @Override
    public void run() {
        try {
            BannerManager.getInstance().show(activity, gravity);
        } catch (Exception e) {
            AdLogger.log("showBanner error", e);
        }
    }
}
