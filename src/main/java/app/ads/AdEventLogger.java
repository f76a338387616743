/*
 * Logs each ad lifecycle callback through AdLogger with the ad's name and type, then forwards the
 * same call to the optional listener field, so another AdListener can be chained behind it.
 * Interstitial show and close events also update the shared AdStateHolder flags and show time.
 * Interstitial and video close events post reload tasks to the main handler.
 */
package app.ads;

import com.prirara.lib.ads.AdListener;
import com.prirara.lib.data.AdBase;
import com.prirara.lib.plugin.AdType;

public class AdEventLogger extends AdListener {

    /**
     * Optional downstream listener; when null, each callback only logs and, for show and close,
     * updates shared state.
     */
    public AdListener listener;

    @Override
    public void onAdInit(AdBase adInfo, String id) {
        AdLogger.log(adInfo.name, adInfo.type, "init ad, id = " + id);
        if (listener != null) listener.onAdInit(adInfo, id);
    }

    @Override
    public void onAdStartLoad(AdBase adInfo) {
        AdLogger.log(adInfo.name, adInfo.type, "load ad ... ");
        if (listener != null) listener.onAdStartLoad(adInfo);
    }

    /**
     * Logs only; unlike the overridden callbacks it forwards nothing to listener.
     */
    public void logWillShow(AdBase adInfo) {
        AdLogger.log(adInfo.name, adInfo.type, "will show!");
    }

    @Override
    public void onAdLoadSucceeded(AdBase adInfo) {
        AdLogger.log(adInfo.name, adInfo.type, "cache success!");
        if (listener != null) listener.onAdLoadSucceeded(adInfo);
    }

    @Override
    public void onAdNoFound(AdBase adInfo) {
        AdLogger.log(adInfo.name, adInfo.type, "no filled!");
        if (listener != null) listener.onAdNoFound(adInfo);
    }

    @Override
    public void onAdError(AdBase adInfo, String error, Exception e) {
        // An exception takes precedence and is logged with the error text alone, without name or
        // type. Otherwise the error is logged only when adInfo is not null, so a null adInfo with
        // no exception logs nothing.
        if (e != null) {
            AdLogger.log(error, e);
        } else if (adInfo != null) {
            AdLogger.log(adInfo.name, adInfo.type, "error:" + error);
        }
        if (listener != null) listener.onAdError(adInfo, error, e);
    }

    @Override
    public void onAdShow(AdBase adInfo) {
        if (adInfo != null) AdLogger.log(adInfo.name, adInfo.type, "ad show!");
        // Only interstitials set interstitialShowing and record the show time in milliseconds.
        if (adInfo != null && AdType.TYPE_INTERSTITIAL.equals(adInfo.type)) {
            // In show mode 1 the native networks that are not ready load while this interstitial is on screen.
            if (AdConfig.getInstance().showMode == 1) {
                InterstitialManager.getInstance().loadNext();
            }
            AdStateHolder.interstitialShowing = true;
            AdStateHolder.lastShowTime = System.currentTimeMillis();
        }
        if (listener != null) listener.onAdShow(adInfo);
    }

    @Override
    public void onAdView(AdBase adInfo) {
        AdLogger.log(adInfo.name, adInfo.type, "ad view!");
        if (listener != null) listener.onAdView(adInfo);
    }

    @Override
    public void onAdClicked(AdBase adInfo) {
        AdLogger.log(adInfo.name, adInfo.type, "ad clicked!");
        if (listener != null) listener.onAdClicked(adInfo);
    }

    @Override
    public void onAdViewEnd(AdBase adInfo) {
        AdLogger.log(adInfo.name, adInfo.type, "view end!");
        if (listener != null) listener.onAdViewEnd(adInfo);
    }

    @Override
    public void onAdClosed(AdBase adInfo) {
        if (adInfo != null) AdLogger.log(adInfo.name, adInfo.type, "ad closed!");
        // On an interstitial close, show mode 1 resets the interstitial manager on the current
        // activity's UI thread. Both showing and pending flags are cleared, and the reload is
        // posted to the main handler instead of running inside this callback.
        if (adInfo != null) {
            if (AdType.TYPE_INTERSTITIAL.equals(adInfo.type)) {
                if (AdConfig.getInstance().showMode == 1) {
                    AdManager.currentActivity.runOnUiThread(new InterstitialUiTask(this));
                }
                AdStateHolder.interstitialShowing = false;
                AdStateHolder.interstitialPending = false;
                AdManager.mainHandler.post(new InterstitialPostTask(this));
            }

            // Video closes post their own reload task; this check is independent of the
            // interstitial one.
            if (AdType.TYPE_VIDEO.equals(adInfo.type)) {
                AdManager.mainHandler.post(new VideoPostTask(this));
            }
        }
        // Forwarded even when adInfo is null, after the local state changes above.
        if (listener != null) listener.onAdClosed(adInfo);
    }

    @Override
    public void onRewarded(AdBase adInfo) {
        AdLogger.log(adInfo.name, adInfo.type, "ad rewarded!");
        if (listener != null) listener.onRewarded(adInfo);
    }
}
