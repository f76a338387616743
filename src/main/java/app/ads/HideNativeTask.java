/*
 * Takes the container of each configured native network out of its parent, so native ads placed by
 * NativeTask leave the screen. The containers themselves are kept.
 */
package app.ads;

import android.view.ViewGroup;

import com.prirara.lib.plugin.AdType;

/**
 * Runs on the UI thread: takes the native ads off the screen.
 */
final class HideNativeTask implements Runnable {

    @Override
    public void run() {
        try {
            for (AdRequest request : AdConfig.getInstance().getNetworks(AdType.TYPE_NATIVE)) {
                BaseNativeProvider ad = InterstitialManager.getProvider(request.name);
                // Providers that never made a container, or whose container is not attached, are
                // skipped.
                if (ad != null && ad.container != null && ad.container.getParent() != null) {
                    ((ViewGroup) ad.container.getParent()).removeView(ad.container);
                }
            }
        } catch (Exception e) {
            // Errors are logged and not thrown, so the UI thread keeps running.
            AdLogger.log("hideNative error", e);
        }
    }
}
