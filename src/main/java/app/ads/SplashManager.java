package app.ads;

import android.app.Activity;

/**
 * The video-or-task choice: a ready rewarded video comes first, else the task offers.
 */
public final class SplashManager {

    private static SplashManager instance = new SplashManager();

    private SplashManager() {
    }

    public static SplashManager getInstance() {
        return instance;
    }

    /**
     * 1 when a video is ready, else 2 when a task offer is, else 0.
     */
    public static int getRequestCount() {
        if (VideoManager.getInstance().isReady()) {
            return 1;
        }
        if (OfferManager.hasOffer()) {
            return 2;
        }
        return 0;
    }

    public void start(Activity activity) {
        int state = getRequestCount();
        if (state == 1) {
            VideoManager.getInstance().show();
        } else if (state == 2) {
            OfferManager.showOffer(activity);
        }
    }
}
