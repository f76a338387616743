/*
 * Holds the ad server's config as one JSON object, plus a few top-level values copied out of it
 * into fields. getInstance builds the singleton once and fills it from the JSON last saved in
 * prefs. parse replaces both the fields and the object when a new body parses. The getters read
 * their section (params, ctrl, refresh, counts, rules, placement, networks, self) from that object
 * on each call, so every later read sees a successful parse. A missing section gives the getter's
 * default rather than an error.
 */
package app.ads;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The ad server's config for this app: parsed from its JSON, cached in prefs (PrefStore.saveLastAppData) and read back
 * on the next start.
 */
public final class AdConfig {
    private static AdConfig instance;

    public long updateInterval = 3600;
    public int delaySeconds = 0;
    public int closeDelaySeconds = -1;
    public int bannerStyle = 0;
    public int exitStyle = 0;
    public boolean keepBanner = false;
    public int homeLayoutMode = 0;
    public int showMode = 0;
    public String nativeAdId;
    public String nativePid;
    public String listPids;
    /**
     * Starts as an empty object so every getter works before any parse; after a parse it is the
     * whole body that last parsed.
     */
    private JSONObject data = new JSONObject();

    public static synchronized AdConfig getInstance() {
        if (instance == null) {
            instance = new AdConfig();
            String cached = PrefStore.getInstance().getLastAppData();
            if (!TextUtils.isEmpty(cached)) {
                instance.parse(cached);
            }
        }
        return instance;
    }

    /**
     * Only building the JSONObject can throw here, so bad text returns false and leaves every
     * field and data unchanged. On success, any key missing from the body resets its field to the
     * default listed here, not to its previous value.
     */
    public boolean parse(String json) {
        try {
            JSONObject object = new JSONObject(json);
            updateInterval = object.optLong("updateInterval", 3600);
            delaySeconds = object.optInt("delaySeconds", 0);
            closeDelaySeconds = object.optInt("closeDelaySeconds", -1);
            bannerStyle = object.optInt("bannerStyle", 0);
            exitStyle = object.optInt("exitStyle", 0);
            keepBanner = object.optBoolean("keepBanner", false);
            homeLayoutMode = object.optInt("homeLayoutMode", 0);
            showMode = object.optInt("showMode", 0);
            nativeAdId = object.optString("nativeAdId", null);
            nativePid = object.optString("nativePid", null);
            listPids = object.optString("listPids", null);
            data = object;
            return true;
        } catch (Exception e) {
            AdLogger.error("config parse error", e);
            return false;
        }
    }

    public String getValue(String key) {
        JSONObject params = data.optJSONObject("params");
        return params == null ? null : params.optString(key, null);
    }

    public JSONObject getCtrlConfig() {
        return data.optJSONObject("ctrl");
    }

    /**
     * Seconds for the type taken from "refresh"; 30 when either the section or the key is absent.
     */
    public int getRefreshSeconds(String type) {
        JSONObject refresh = data.optJSONObject("refresh");
        return refresh == null ? 30 : refresh.optInt(type, 30);
    }

    public int getCount(String name) {
        JSONObject counts = data.optJSONObject("counts");
        return counts == null ? 0 : counts.optInt(name, 0);
    }

    /**
     * Builds a new AdRule on each call; null when there is no rules section or no entry by that
     * name.
     */
    public AdRule getRule(String name) {
        JSONObject rules = data.optJSONObject("rules");
        JSONObject rule = rules == null ? null : rules.optJSONObject(name);
        return rule == null ? null : new AdRule(rule);
    }

    public AdPlacementConfig getPlacementConfig() {
        JSONObject placement = data.optJSONObject("placement");
        return placement == null ? null : new AdPlacementConfig(placement);
    }

    /**
     * The networks listed for an ad type, in the config's order, each with its ad id.
     */
    public List<AdRequest> getNetworks(String type) {
        List<AdRequest> list = new ArrayList<AdRequest>();
        JSONObject networks = data.optJSONObject("networks");
        JSONArray array = networks == null ? null : networks.optJSONArray(type);
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                AdRequest request = new AdRequest(item.optString("name"), type);
                request.adId = item.optString("adId", null);
                list.add(request);
            }
        }
        return list;
    }

    /**
     * The self ads of a type as the config holds them; AdCache turns them into SelfAdData.
     */
    public JSONArray getSelfAds(String type) {
        JSONObject self = data.optJSONObject("self");
        JSONArray array = self == null ? null : self.optJSONArray(type);
        // Never null: a missing section or type gives an empty array, so AdCache's loop runs zero
        // times.
        return array == null ? new JSONArray() : array;
    }

    /**
     * Ready means AdCache can pick an ad. A type whose remaining ads have weights summing to zero
     * or less counts as not ready, and so does one whose apps are all installed.
     */
    public boolean isAdReady(String type, String page) {
        return AdCache.getAd(type, page) != null;
    }
}
