/*
 * Runnable that shows the banner at Gravity.BOTTOM on the given activity; any exception from the
 * banner manager is logged and not rethrown.
 */
package app.ads;

import android.app.Activity;
import android.view.Gravity;

final class BottomBannerTask implements Runnable {


    final Activity activity;

    BottomBannerTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            BannerManager.getInstance().show(activity, Gravity.BOTTOM);
        } catch (Exception e) {
            AdLogger.log("showBanner error", e);
        }
    }
}
