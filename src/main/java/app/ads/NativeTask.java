/*
 * Takes the next ready native provider and gives it the requested size. Its container is detached
 * from any earlier parent and added to the activity's content frame at margins x, y. The ad is
 * then bound into it, and errors are logged instead of thrown.
 */
package app.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Runs on the UI thread: shows a ready native ad, width x height px, at x, y over the activity's content.
 */
final class NativeTask implements Runnable {

    final Activity activity;
    final int width;
    final int height;
    final int x;
    final int y;

    NativeTask(Activity activity, int width, int height, int x, int y) {
        this.activity = activity;
        this.width = width;
        this.height = height;
        this.x = x;
        this.y = y;
    }

    @Override
    public void run() {
        try {
            BaseNativeProvider ad = InterstitialManager.getInstance().nextReady();
            if (ad == null) {
                return;
            }
            // The size is stored on the provider before bindView, so the binding uses this call's
            // size and not the size from a previous show.
            ad.width = width;
            ad.height = height;
            View view = ad.getView();
            // A view can have only one parent; adding it without detaching first would throw
            // IllegalStateException.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            // With no gravity set, the FrameLayout places the view from its top-left corner, so
            // the margins act as x and y offsets.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
            params.leftMargin = x;
            params.topMargin = y;
            ((ViewGroup) activity.findViewById(android.R.id.content)).addView(view, params);
            ad.bindView();
        } catch (Exception e) {
            AdLogger.log("showNative error", e);
        }
    }
}
