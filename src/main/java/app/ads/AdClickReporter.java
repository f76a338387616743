/*
 * Handles a tap on an icon self ad: the click is logged, queued in AdEventTracker with no page so
 * that the ad's own page is recorded, and then the ad opens from the application context.
 */
package app.ads;

import com.prirara.lib.data.SelfAdData;
import com.prirara.lib.plugin.AdType;

/**
 * Icon taps: tracks the click and opens the ad.
 */
public final class AdClickReporter {
    private static final AdClickReporter instance = new AdClickReporter();

    public static AdClickReporter getInstance() {
        return instance;
    }

    public void reportClick(SelfAdData adData) {
        AdLogger.log("self", AdType.TYPE_ICON, "clicked");
        AdEventTracker.getInstance().track(null, AdType.TYPE_ICON, "click", adData);
        AdActionHandler.openAd(SdkBootstrap.application, adData, AdType.TYPE_ICON);
    }
}
