/*
 * Blocks the thread it runs on, polling once a second until AdSettings.loading or
 * AdSettings.configReady is true, then asks the given AdView to load its next ad.
 */
package app.ads;

import com.prirara.lib.ads.canvas.view.AdView;

public class AdViewWaiter implements Runnable {

    final AdView adView;

    public AdViewWaiter(AdView adView) {
        this.adView = adView;
    }

    @Override
    public void run() {
        while (!AdSettings.loading && !AdSettings.configReady) {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                AdLogger.error(e);
            }
        }
        adView.loadNextAd();
    }
}
