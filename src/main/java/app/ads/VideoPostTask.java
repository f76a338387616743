package app.ads;

/**
 * Reloads the video networks after a video closes; the held listener is not used by run.
 */
class VideoPostTask implements Runnable {

    final AdEventLogger listener;

    VideoPostTask(AdEventLogger listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        NativeAdHelper.reloadVideos();
    }
}
