/*
 * Runnable that resets the InterstitialManager; run does not use the held listener.
 */
package app.ads;

class InterstitialUiTask implements Runnable {

    final AdEventLogger listener;

    InterstitialUiTask(AdEventLogger listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        InterstitialManager.getInstance().reset();
    }
}
