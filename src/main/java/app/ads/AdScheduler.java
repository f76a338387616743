package app.ads;

import android.text.TextUtils;

import java.util.Locale;

/**
 * Loads the ad server's config for this app, region and channel, and caches it in prefs.
 */
public final class AdScheduler {

    /**
     * Values of the start: channel, language, the region last saved; a cached config is ready at once.
     */
    public static void init() {
        // An absent or empty APP_CHANNEL meta-data becomes "default", so the config URL always has
        // a channel segment.
        AdSettings.channel = AppMetaReader.getMetaString("APP_CHANNEL");
        if (TextUtils.isEmpty(AdSettings.channel)) {
            AdSettings.channel = "default";
        }
        AdSettings.language = Locale.getDefault().getLanguage();
        AdSettings.region = DeviceInfo.getRegion();
        // Only the presence of a saved body is checked here; it is not parsed at this point.
        if (!TextUtils.isEmpty(PrefStore.getInstance().getLastAppData())) {
            AdSettings.configReady = true;
        }
    }

    /**
     * Fetches the config on a background thread. A config that fails to load or parse keeps the cached one; either
     * way configReady is set so that waits end.
     */
    public static void onGeoReady() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Region and channel are read as init left them, so init runs first or the
                    // path carries the text null.
                    String url = AdSettings.buildV3Url(AdSettings.serverDomain, AdSettings.appKey, AdSettings.region, AdSettings.channel);
                    String body = Reporter.http(url, null);
                    if (AdConfig.getInstance().parse(body)) {
                        PrefStore.getInstance().saveLastAppData(body);
                        // Saved in seconds, while lastUpdateTime below holds milliseconds.
                        PrefStore.getInstance().putLong("update_date_time", System.currentTimeMillis() / 1000);
                        AdSettings.lastUpdateTime = System.currentTimeMillis();
                        AdSettings.configUpdated = true;
                        AdLogger.debug("config updated");
                    }
                } catch (Exception e) {
                    AdLogger.error("config request error", e);
                } finally {
                    // In finally so that an exception from the request or the parse still sets it.
                    AdSettings.configReady = true;
                }
            }
        }).start();
    }
}
