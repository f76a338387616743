package app.ads;

import android.app.Activity;

import com.prirara.lib.plugin.AdType;

import java.util.HashMap;
import java.util.Map;

/**
 * Interstitials from the config's networks for the type, in list order: the first ready network shows; "self" is the
 * self InterstitialDialog of the page (InterstitialManager), ready when the self ads have one for the page.
 */
public class CachedAdManager {

    /**
     * The shared interstitial instance. The package may make other instances for other types.
     */
    private static CachedAdManager instance = new CachedAdManager(AdType.TYPE_INTERSTITIAL);
    private final String type;
    /**
     * Calls per page of the gap-counted shows.
     */
    private Map<String, Integer> counts = new HashMap<String, Integer>();

    CachedAdManager(String type) {
        this.type = type;
    }

    public static CachedAdManager getInstance() {
        return instance;
    }

    /**
     * The interstitial network of a config name, or null for "self", unknown names and networks whose SDK is missing.
     */
    static BaseInterstitialProvider getProvider(String name) {
        if (!SdkChecker.isAvailable(name)) {
            return null;
        }
        if ("facebook".equals(name)) {
            return FacebookInterstitial.getInstance();
        } else if ("dunative".equals(name)) {
            return DuInterstitialAd.getInstance();
        } else if ("heyzap".equals(name)) {
            return HeyzapInterstitialAdapter.getInstance();
        } else if ("ironsource".equals(name)) {
            return IronSourceInterstitialAdapter.getInstance();
        }
        return null;
    }

    public void load() {
        for (AdRequest request : AdConfig.getInstance().getNetworks(type)) {
            BaseInterstitialProvider provider = getProvider(request.name);
            // Ready networks are not reloaded, and "self" is never loaded here because getProvider
            // gives null for it.
            if (provider != null && !provider.isReady()) {
                provider.loadAd(request);
            }
        }
    }

    void destroy(Activity activity) {
        for (AdRequest request : AdConfig.getInstance().getNetworks(type)) {
            BaseInterstitialProvider provider = getProvider(request.name);
            if (provider != null) {
                provider.destroy(activity);
            }
        }
    }

    /**
     * The first network of the list with an ad for the page, or null.
     */
    AdRequest findReady(String page) {
        for (AdRequest request : AdConfig.getInstance().getNetworks(type)) {
            // "self" keeps its place in the list order but is checked through AdConfig, not
            // through a provider.
            if ("self".equals(request.name)) {
                if (AdConfig.getInstance().isAdReady(AdType.TYPE_INTERSTITIAL, page)) {
                    return request;
                }
            } else {
                BaseInterstitialProvider provider = getProvider(request.name);
                if (provider != null && provider.isReady()) {
                    return request;
                }
            }
        }
        return null;
    }

    /**
     * False while an interstitial is on screen or waiting for its delay.
     */
    public boolean canShow(String page) {
        if (AdStateHolder.interstitialShowing || AdStateHolder.interstitialPending) {
            return false;
        }
        return findReady(page) != null;
    }

    /**
     * show does not check interstitialShowing or interstitialPending; only canShow does.
     */
    void show(String page) {
        AdRequest request = findReady(page);
        if (request == null) {
            return;
        }
        AdLogger.log(request.name, type, "show at " + page);
        if ("self".equals(request.name)) {
            // The listener is set before show, so the dialog's show event already reaches it.
            InterstitialManager.getInstance().setListener(new SelfListener(request));
            // Uses AdManager.currentActivity as it is when show runs.
            InterstitialManager.getInstance().show(AdManager.currentActivity, page);
        } else {
            // A network of both the interstitial and the gift list reports the list it shows for.
            BaseInterstitialProvider provider = getProvider(request.name);
            provider.adRequest = request;
            provider.showAd(page);
        }
    }

    /**
     * taskType (SDKAgent's TASK_ values) does not change the choice.
     */
    public void showAt(String page, int taskType) {
        show(page);
    }

    /**
     * taskType is not read.
     */
    public void showWithGap(boolean isGap, int startPos, String page, int taskType) {
        if (isGapPassed(isGap, startPos, page)) {
            show(page);
        }
    }

    /**
     * Shows after delayMillis; until then canShow is false.
     */
    public void showWithDelay(boolean isGap, int startPos, int delayMillis, final String page, int taskType) {
        if (isGapPassed(isGap, startPos, page)) {
            // Set only when the gap passes. The delayed run clears it even when show then finds
            // nothing ready.
            AdStateHolder.interstitialPending = true;
            // Runs on the main handler. A delay of 0 still posts, so the show comes after the
            // current call.
            AdManager.mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    AdStateHolder.interstitialPending = false;
                    show(page);
                }
            }, delayMillis);
        }
    }

    /**
     * Without isGap every call shows. With it the calls are counted per page and every (startPos + 1)th shows: 0 shows
     * each call, 2 shows calls 3, 6, 9 ...
     */
    boolean isGapPassed(boolean isGap, int startPos, String page) {
        if (!isGap) {
            return true;
        }
        Integer count = counts.get(page);
        // The first call for a page counts as 1.
        count = count == null ? 1 : count + 1;
        counts.put(page, count);
        // A negative startPos counts as 0, so every call shows.
        return count % (Math.max(startPos, 0) + 1) == 0;
    }

    /**
     * Reports the self dialog's events for its request.
     */
    static final class SelfListener implements InterstitialManager.InterstitialListener {
        final AdRequest request;

        SelfListener(AdRequest request) {
            this.request = request;
        }

        @Override
        public void onShow() {
            AdController.listenerHolder.onAdShow(request);
        }

        @Override
        public void onClick() {
            AdController.listenerHolder.onAdClicked(request);
        }

        @Override
        public void onDismiss() {
            AdController.listenerHolder.onAdClosed(request);
        }
    }
}
