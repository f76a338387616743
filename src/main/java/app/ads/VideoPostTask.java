package app.ads;

/**
 * Releases the native ad helper after a video closes; the held listener is not used by run.
 */
class VideoPostTask implements Runnable {

    final AdEventLogger listener;

    VideoPostTask(AdEventLogger listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        NativeAdHelper.release();
    }
}
