package app.ads;

import android.app.Activity;

/**
 * The video-or-task choice: a ready rewarded video comes first, else the task offers.
 */
public final class VideoOrTaskManager {

    private static VideoOrTaskManager instance = new VideoOrTaskManager();

    private VideoOrTaskManager() {
    }

    public static VideoOrTaskManager getInstance() {
        return instance;
    }

    /**
     * 1 when a video is ready, else 2 when a task offer is, else 0.
     */
    public static int hasVideoOrTask() {
        // A ready video wins even when task offers are also there.
        if (VideoManager.getInstance().isReady()) {
            return 1;
        }
        if (OfferManager.hasOffer()) {
            return 2;
        }
        return 0;
    }

    public void showTask(Activity activity) {
        // The state is checked again here, so it can differ from an earlier hasVideoOrTask result;
        // 0 shows nothing.
        int state = hasVideoOrTask();
        if (state == 1) {
            VideoManager.getInstance().show();
        } else if (state == 2) {
            OfferManager.showOffer(activity);
        }
    }
}
