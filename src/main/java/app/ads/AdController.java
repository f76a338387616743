/*
 * Gives the app one static entry point for ads: activity lifecycle hooks start the worker thread,
 * forward to the banner, interstitial and native helpers, and register a home key watcher on
 * resume and remove its listener on pause. The show and has methods each check readiness with the
 * relevant manager and only then show, logging any exception instead of throwing it. State is
 * shared through static flags: homeShown limits the home page interstitial, pendingHome is cleared
 * on create and consumed on resume, and ExitManager.shown both limits the exit task to one showing
 * and blocks the resume interstitial once set.
 */
package app.ads;

import android.app.Activity;
import android.view.ViewGroup;

import com.prirara.lib.ads.AdListener;
import com.prirara.lib.ads.listener.ExitListener;
import com.prirara.lib.plugin.AdType;

public final class AdController {
    /**
     * Shared event sink: other classes in this package report SDK init, load and error events
     * through it, and setAdListener puts the app's listener into it.
     */
    public static AdEventLogger listenerHolder = new AdEventLogger();
    /**
     * Set by the first showInterstitial call for the home page. Nothing in this class resets it.
     */
    public static boolean homeShown = false;
    /**
     * Package-private so other classes in the package can set it; cleared in onActivityCreate and
     * consumed once in onActivityResume.
     */
    static boolean pendingHome;
    /**
     * Replaced on every resume; pause works on whichever watcher the latest resume created.
     */
    private static HomeKeyWatcher homeKeyWatcher;

    public static void onActivityCreate(Activity activity) {
        try {
            // Each create starts a new WorkerTask thread.
            startWorker();
            // Cleared here so a flag left over from an earlier activity cannot show an
            // interstitial on this activity's first resume.
            pendingHome = false;
            BannerManager.onActivityCreate(activity);
            InterstitialManager.onActivityCreate(activity);
        } catch (Exception e) {
            AdLogger.error("onCreate error!", e);
        }
    }

    /**
     * Only networks whose SDK SdkChecker reports as available are touched; the others are skipped.
     * The admob branch passes the string form of a manifest meta value rather than a class and
     * field name.
     */
    static void initNetworkSdks() {
        if (SdkChecker.isAvailable("facebook")) {
            SdkVersionSetter.setVersion("com.facebook.ads.BuildConfig", "VERSION_NAME", "4.23.0", "facebook");
        }
        if (SdkChecker.isAvailable("unity")) {
            SdkVersionSetter.setVersion("com.unity3d.ads.BuildConfig", "VERSION_NAME", "2.0.8", "unity");
        }
        if (SdkChecker.isAvailable("vungle")) {
            VungleInit.init();
        }
        if (SdkChecker.isAvailable("admob")) {
            SdkVersionSetter.setVersion(String.valueOf(AppMetaReader.readValue("com.google.android.gms.version")), "9877000", "admob");
        }
    }

    public static void onActivityResume(Activity activity) {
        try {
            NativeAdHelper.onActivityResume(activity);
            Reporter.report();
            // A watcher is created and registered on every resume; onActivityPause detaches its
            // listener and unregisters it.
            homeKeyWatcher = new HomeKeyWatcher(activity);
            homeKeyWatcher.setHomeKeyListener(new HomeKeyListenerImpl());
            homeKeyWatcher.register();
            // A pending home interstitial is shown once on return. The exit task must not have
            // been shown, and the home interstitial must be on.
            if (!ExitManager.shown && AdSettings.homeShowInterstitial && pendingHome) {
                pendingHome = false;
                // The switch-in interstitial is shown when there is no control config or when its
                // interstitial/switchin flag is off; an enabled flag suppresses it. pendingHome is
                // already cleared, so a suppressed attempt still uses up the pending state.
                if (AdConfig.getInstance().getCtrlConfig() == null || !ControlFlags.isEnabled(AdConfig.getInstance().getCtrlConfig(), AdType.TYPE_INTERSTITIAL, "switchin", null)) {
                    AdLogger.debug("home interstitial show");
                    showInterstitial(AdType.PAGE_SWITCHIN, 0);
                }
            }
        } catch (Exception e) {
            AdLogger.error("onResume error!", e);
        }
    }

    public static void onActivityPause(Activity activity) {
        try {
            NativeAdHelper.onActivityPause(activity);
            // Null until the first resume, so a pause before any resume only forwards to
            // NativeAdHelper.
            if (homeKeyWatcher != null) {
                homeKeyWatcher.setHomeKeyListener(null);
                homeKeyWatcher.unregister();
            }
        } catch (Exception e) {
            AdLogger.error("onPause error!", e);
        }
    }

    public static void onActivityDestroy(Activity activity) {
        try {
            NativeAdHelper.onActivityDestroy(activity);
            BannerManager.onActivityDestroy(activity);
            InterstitialManager.onActivityDestroy(activity);
        } catch (Exception e) {
            AdLogger.error("onDestroy error!", e);
        }
    }

    private static void startWorker() {
        new Thread(new WorkerTask()).start();
    }

    public static void showInterstitialGift(String page) {
        try {
            if (hasInterstitialGift(page)) {
                GiftInterstitialManager.getInstance().show(page);
            }
        } catch (Exception e) {
            AdLogger.error("showInterstitial error! with adListener", e);
        }
    }

    public static boolean hasInterstitialGift(String page) {
        return GiftInterstitialManager.isReady(page);
    }

    /**
     * Only the home page gets the once-per-process rule; other pages go straight to the readiness
     * check.
     */
    public static void showInterstitial(String page, int taskType) {
        // home is shown at most once per process. The flag is set before hasInterstitial, so a
        // refused attempt still uses it up.
        if (AdType.PAGE_HOME.equals(page)) {
            if (homeShown) {
                return;
            }
            homeShown = true;
        }
        try {
            if (hasInterstitial(page)) {
                CachedAdManager.getInstance().showAt(page, taskType);
            }
        } catch (Exception e) {
            AdLogger.error("showInterstitial error! with adListener", e);
        }
    }

    /**
     * Unlike showInterstitial(page, taskType), this overload does not apply the home page limit.
     */
    public static void showInterstitial(boolean isGap, int startPos, String page, int taskType) {
        try {
            if (hasInterstitial(page)) {
                CachedAdManager.getInstance().showWithGap(isGap, startPos, page, taskType);
            }
        } catch (Exception e) {
            AdLogger.error("showInterstitial error! with adListener", e);
        }
    }

    public static void showInterstitialWithDelay(boolean isGap, int startPos, int delayMillis, String page) {
        try {
            if (hasInterstitial(page)) {
                // The task type is always 0 on this path.
                CachedAdManager.getInstance().showWithDelay(isGap, startPos, delayMillis, page, 0);
            }
        } catch (Exception e) {
            AdLogger.error("showInterstitial error! with adListener", e);
        }
    }

    public static boolean hasInterstitial(String page) {
        return CachedAdManager.getInstance().canShow(page);
    }

    public static void showVideo() {
        try {
            if (hasVideo()) {
                VideoManager.getInstance().show();
            }
        } catch (Exception e) {
            AdLogger.error("showVideo error! with adListener", e);
        }
    }

    public static boolean hasVideo() {
        return VideoManager.getInstance().isReady();
    }

    public static void showNative(Activity activity, int width, int height, int x, int y) {
        try {
            if (isNativeReady()) {
                // Readiness is checked on the calling thread, but the native view work runs later
                // on the UI thread.
                activity.runOnUiThread(new NativeTask(activity, width, height, x, y));
            }
        } catch (Exception e) {
            AdLogger.error("showNative error", e);
        }
    }

    public static void attachNative(ViewGroup parent, int showStyle) {
        InterstitialManager.attachNative(parent, showStyle);
    }

    /**
     * Type 1 asks about native, type 2 about banner; any other value returns false.
     */
    public static boolean isAdTypeReady(int type) {
        if (type == 1) {
            return isNativeReady();
        }
        if (type == 2) {
            return isBannerReady();
        }
        return false;
    }

    public static boolean isNativeReady() {
        return InterstitialManager.getInstance().isReady();
    }

    public static boolean isBannerReady() {
        return BannerManager.getInstance().isReady();
    }

    public static void hideNative(Activity activity) {
        activity.runOnUiThread(new HideNativeTask());
    }

    public static void showExit(Activity activity, ExitListener listener) {
        AdLogger.debug("hasShowExit=" + ExitManager.shown);
        if (!ExitManager.shown) {
            // The flag is set before the task is posted, so a second call made before the task
            // runs does nothing. It also blocks the home interstitial in onActivityResume from
            // then on.
            ExitManager.shown = true;
            activity.runOnUiThread(new ExitTask(activity, listener));
        }
    }

    public static void showBanner(Activity activity, int gravity) {
        activity.runOnUiThread(new BannerTask(activity, gravity));
    }

    public static void showBanner(Activity activity) {
        activity.runOnUiThread(new BottomBannerTask(activity));
    }

    public static void hideBanner(Activity activity) {
        activity.runOnUiThread(new HideBannerTask(activity));
    }

    public static boolean isDelayed() {
        try {
            // Delayed only after a config update and while the delay window is open. Example:
            // delaySeconds 30 and an update 10000 ms ago gives 10000 < 30000, so it returns true;
            // after 30000 ms it returns false. An exception logs and returns false.
            if (AdSettings.configUpdated && System.currentTimeMillis() - AdSettings.lastUpdateTime < AdConfig.getInstance().delaySeconds * 1000) {
                AdLogger.debug("ad is delay");
                return true;
            }
        } catch (Exception e) {
            AdLogger.error("isDelay error", e);
        }
        return false;
    }

    public static boolean checkControl(String adType, String action) {
        boolean result = true;
        // The result is false only when geo is enabled, the delay window has passed, and the
        // control config is missing or has the flag for this adType and action off. In every other
        // case it is true.
        if (AdSettings.geoEnabled && !isDelayed()) {
            if (AdConfig.getInstance().getCtrlConfig() == null || !ControlFlags.isEnabled(AdConfig.getInstance().getCtrlConfig(), adType, action, null)) {
                result = false;
            } else {
                AdLogger.debug("Ctrl is done!");
            }
        }
        return result;
    }

    public static int hasVideoOrTask() {
        // Passes the int from VideoOrTaskManager through unchanged.
        return VideoOrTaskManager.hasVideoOrTask();
    }

    public static void showTask(Activity activity) {
        VideoOrTaskManager.getInstance().showTask(activity);
    }

    public static void setAdListener(AdListener listener) {
        listenerHolder.listener = listener;
    }

    public static void setTransparentNavBar(boolean transparent) {
        AdSettings.transparentNavBar = transparent;
    }
}
