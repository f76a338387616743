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
        AdConfig2.channel = AppMetaReader.getMetaString("APP_CHANNEL");
        if (TextUtils.isEmpty(AdConfig2.channel)) {
            AdConfig2.channel = "default";
        }
        AdConfig2.language = Locale.getDefault().getLanguage();
        AdConfig2.region = DeviceInfo.getRegion();
        if (!TextUtils.isEmpty(PrefStore.getInstance().getLastAppData())) {
            AdConfig2.configReady = true;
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
                    String url = AdConfig2.buildV3Url(AdConfig2.serverDomain, AdConfig2.appKey, AdConfig2.region, AdConfig2.channel);
                    String body = Reporter.http(url, null);
                    if (AdConfig.getInstance().parse(body)) {
                        PrefStore.getInstance().saveLastAppData(body);
                        PrefStore.getInstance().putLong("update_date_time", System.currentTimeMillis() / 1000);
                        AdConfig2.lastUpdateTime = System.currentTimeMillis();
                        AdConfig2.configUpdated = true;
                        AdLogger.debug("config updated");
                    }
                } catch (Exception e) {
                    AdLogger.error("config request error", e);
                } finally {
                    AdConfig2.configReady = true;
                }
            }
        }).start();
    }
}
