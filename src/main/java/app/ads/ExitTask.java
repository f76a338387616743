/*
 * Runnable that shows the exit dialog through ExitManager when the activity is present and not
 * finishing. Otherwise it reports onExit straight to the listener, so the caller still gets an
 * answer. Any exception is logged and not rethrown.
 */
package app.ads;

import android.app.Activity;

import com.prirara.lib.ads.listener.ExitListener;

final class ExitTask implements Runnable {


    final Activity activity;
    final ExitListener exitListener;

    ExitTask(Activity activity, ExitListener exitListener) {
        this.activity = activity;
        this.exitListener = exitListener;
    }

    @Override
    public void run() {
        try {
            if (activity != null && !activity.isFinishing()) {
                ExitManager.getInstance().showExit(activity, exitListener);
            } else {
                if (exitListener != null) {
                    exitListener.onExit();
                }
            }
        } catch (Exception e) {
            AdLogger.log("showExit error", e);
        }
    }
}
