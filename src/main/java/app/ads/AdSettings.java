/*
 * Holds process-wide mutable state shared across the SDK as public static fields. SdkBootstrap
 * fills the startup values, the geo code writes region and ip, AdManager polls configReady, and
 * BannerViewHolder reads screenDirection. The helper methods build HTTPS endpoint strings from a
 * domain, and those that call getTimeToken append a changing t query value.
 */
package app.ads;

import java.util.ArrayList;
import java.util.List;

/**
 * 配置信息数据对象
 */
public final class AdSettings {
    public static boolean showEnabled = true;

    public static boolean showOfferCoins = true;

    /**
     * Set by AdManager.readPushIntent from the launching intent's push_intent_click extra.
     */
    public static boolean fromPushClick = false;

    /**
     * GeoRefreshTask refreshes this from app metadata every five seconds.
     */
    public static boolean geoEnabled = true;

    public static boolean configUpdated;

    public static String appKey;
    /**
     * 广告区域
     */
    public static String adZone;

    public static String adTag;

    public static String adSlot;

    public static String adUnit;

    public static String facebookTestId;

    public static List<String> appList = new ArrayList<String>();

    public static long lastUpdateTime = 0;

    public static long lastRequestTime;
    // 当前国家等信息
    public static String region;
    public static boolean transparentNavBar = false;
    // 当前app启动的时间
    public static long lastStartTime;

    public static String coinUnit;
    // 默认为coins
    public static String coinUnitDefault = "coins";
    public static String unityZoneId;
    public static String unityZoneIdDefault = "rewardedVideoZone";

    public static int screenDirection = 0;

    public static float coinExchange = 1.0f;

    public static String serverDomain;

    /**
     * Null until SdkBootstrap.initStoragePath sets a directory path ending in a separator.
     */
    public static String cacheDir = null;
    public static boolean autoLoad = true;

    public static int nativeBackgroundColor = 0;

    /**
     * AdManager.waitForConfig blocks startup until this becomes true or its timeout ends.
     */
    public static boolean configReady = false;

    // folder of the wall pages: file:///android_asset/name
    public static String pageFolder = "android_asset";

    public static boolean loading = false;

    public static String ip;
    public static String ipFeature;

    public static int level;

    public static int umengAnalyticsType = 1;
    public static String localeTag;

    public static boolean facebookAnalytics = false;

    public static String channel;

    public static String admobTestId;

    public static String language;
    // 是否输出调试信息
    public static boolean debugFlag = false;

    public static boolean homeShowInterstitial = true;

    // 可被 APP_TV 配置覆盖
    public static int sdkVersion = 22;

    public static String buildV3Url(String domain, String key, String loc, String channel) {
        // https://domain/v3/1/key/loc/channel?t=...
        return buildUrl(domain, "v3/1" + "/" + key + "/" + loc + "/" + channel) + "?" + "t" + "=" + getTimeToken();
    }

    public static String buildResUrl(String domain, String resName) {
        return buildUrl(domain, "res/1" + "/" + resName);
    }

    public static String buildGeoUrl(String domain) {
        // https://geo.domain/g?t=...
        return "https://geo." + domain + "/" + "g" + "?" + "t" + "=" + getTimeToken();
    }

    public static String buildGatewayUrl(String domain) {
        // https://g.domain/g?t=...
        return "https://g." + domain + "/" + "g" + "?" + "t" + "=" + getTimeToken();
    }

    public static String buildLogUrl(String domain) {
        // https://log.domain/log
        return "https://log." + domain + "/" + "log";
    }

    /**
     * Joins the parts with a single slash and no normalisation, so a domain ending in "/" yields a
     * double slash.
     */
    public static String buildUrl(String domain, String path) {
        return "https://" + domain + "/" + path;
    }

    /**
     * Returns the last four digits of the current millisecond time, 0 to 9999; for example,
     * 1234567 ms gives 4567.
     */
    public static long getTimeToken() {
        return System.currentTimeMillis() % 10000;
    }
}
