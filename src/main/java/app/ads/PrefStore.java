/*
 * Wraps a single SharedPreferences file named after the package with an _sdk_opt suffix.
 * init(Context) must run first, because until then prefs is null and every accessor throws
 * NullPointerException. Typed getters fall back to 0, false, null or -1, and each put commits
 * synchronously, so the value is on disk when it returns. On top of these sit named helpers for
 * geo data, the server domain, start and version times, and Java objects stored as Base64 strings.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.json.JSONObject;

/**
 * SharedPreferences封装
 */
public class PrefStore {

    private static PrefStore instance = new PrefStore();

    protected SharedPreferences prefs = null;

    private PrefStore() {
    }

    public static PrefStore getInstance() {
        return instance;
    }

    public void init(Context context) {
        // Mode 0 opens a private file. On API 9 and later MODE_MULTI_PROCESS is used so the file
        // is re-read when another process may have changed it.
        int mode = 0;
        if (Build.VERSION.SDK_INT > 8) {
            mode = Context.MODE_MULTI_PROCESS;
        }
        prefs = context.getSharedPreferences(context.getPackageName() + "_sdk_opt", mode);
    }

    /************************
     * int操作
     ***********************/
    public int getInt(String key) {
        // Missing keys read as 0, so a stored 0 and an absent key look the same.
        return prefs.getInt(key, 0);
    }

    public int getIntOrDefault(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public void putInt(String key, int value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    /************************
     * boolean操作
     ***********************/
    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    /************************
     * String操作
     ***********************/
    public String getString(String key) {
        return prefs.getString(key, null);
    }

    public void putString(String key, String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.commit();
    }

    /************************
     * long操作
     ***********************/
    public long getLong(String key) {
        // Absent keys read as -1, which AdManager's update check treats as long overdue.
        return prefs.getLong(key, -1);
    }

    public void putLong(String key, long value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    /**
     * 保存最后的app信息
     */
    public void saveLastAppData(String data) {
        putString("last_app_data", data);
    }

    /**
     * 获取最后的app信息
     */
    public String getLastAppData() {
        return getString("last_app_data");
    }

    /**
     * 保存地域信息
     *
     * @param geoJson 地域请求结果
     */
    public void saveGeoInfo(String geoJson) {
        // The raw JSON is stored before parsing, so it is kept even when the parsing below fails.
        putString("geo_info", geoJson);

        try {
            JSONObject json = new JSONObject(geoJson);
            // optString gives an empty string for a missing key, and AdManager.loadSettings treats
            // an empty country as unknown and waits for a new geo lookup.
            putString("geo_cty", json.optString("cty"));
            putString("geo_areacode", json.optString("code"));
            putString("ip", json.optString("ip"));
            putString("ipfeature", json.optString("ipfeature"));


            // Refreshes the in-memory copies from the values just written.
            AdSettings.region = DeviceInfo.getRegion();
            AdSettings.ip = PrefStore.getInstance().getIp();
            AdSettings.ipFeature = PrefStore.getInstance().getIpFeature();
        } catch (Exception e) {
            AdLogger.error(e);
        }
    }

    /**
     * 获取IP
     */
    public String getIp() {
        return getString("ip");
    }

    public String getIpFeature() {
        return getString("ipfeature");
    }

    /**
     * 获取国家
     */
    public String getGeoCountry() {
        return getString("geo_cty");
    }

    /**
     * 获取地区编码
     */
    public String getGeoAreaCode() {
        return getString("geo_areacode");
    }

    /**
     * 设置地域信息最后更新时间
     */
    public void setGeoLastUpdateTime(long millis) {
        putLong("geo_last_update_time", millis);
    }

    /**
     * 获取地域信息更新时间
     */
    public long getGeoLastUpdateTime() {
        return getLong("geo_last_update_time");
    }

    public void setLastAppStartTime(long millis) {
        putLong("last_app_start_time", millis);
    }

    /**
     * 获取app最后启动的时间
     */
    public long getLastAppStartTime() {
        return getLong("last_app_start_time");
    }

    /**
     * 获取服务器域名
     */
    public String getServerDomain() {
        return getString("server_domain");
    }

    /**
     * 设置服务器域名
     */
    public void setServerDomain(String serverDomain) {
        putString("server_domain", serverDomain);

    }

    /**
     * Returns true only on the first call for this preferences file, and sets the flag so that
     * every later call returns false.
     */
    public boolean isFirstRunningApp() {
        boolean hasRun = getBoolean("first_running_app");
        if (!hasRun) {
            putBoolean("first_running_app", true);
        }
        return !hasRun;
    }

    /**
     * 获取当前版本首次记录的时间（秒）
     */
    public long getVersionTimestamp() {
        // The stored value has the form "versionCode&&seconds". Example: stored "12&&1000" with
        // version 12 returns 1000; with version 13 it stores "13&&now" and returns now. A value
        // that does not split into two parts returns now without saving, and a non-numeric part
        // throws NumberFormatException to the caller.
        String versionTime = getString("last_version_time");
        int versionCode = AppMetaReader.getVersionCode();
        long now = System.currentTimeMillis() / 1000;
        if (TextUtils.isEmpty(versionTime)) {
            putString("last_version_time", versionCode + "&&" + now);
        } else {
            String[] items = versionTime.split("&&");
            if (null != items && items.length == 2) {
                if (versionCode != Integer.parseInt(items[0])) {
                    putString("last_version_time", versionCode + "&&" + now);
                } else {
                    now = Long.parseLong(items[1]);
                }
            }
        }
        return now;
    }

    /**
     * 保存对象
     */
    public void putObject(String key, Object value) {
        // The value must be Serializable; any failure is logged and leaves the stored string
        // unchanged. The bytes are Base64-encoded with DEFAULT flags, which insert line breaks,
        // and getObject decodes them with the same flags.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = null;
        try {
            oos = new ObjectOutputStream(baos);
            oos.writeObject(value);
            putString(key, new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT)));
        } catch (Exception e) {
            AdLogger.warn("taskAdData set Object error!" + e);
        } finally {
            if (baos != null) {
                try {
                    baos.close();
                } catch (IOException e) {
                }
            }
            if (oos != null) {
                try {
                    oos.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * 获取对象
     */
    public Object getObject(String key) {
        // Returns null for a missing or empty key and for any decode or deserialization failure,
        // which is logged.
        Object object = null;
        ByteArrayInputStream bais = null;
        ObjectInputStream ois = null;
        try {
            String base64 = getString(key);
            if (!TextUtils.isEmpty(base64)) {
                byte[] buffer = Base64.decode(base64.getBytes(), Base64.DEFAULT);
                bais = new ByteArrayInputStream(buffer);

                ois = new ObjectInputStream(bais);
                object = ois.readObject();
            }

        } catch (Exception e) {
            AdLogger.warn("taskAdData get Object error!" + e);
        } finally {
            if (bais != null) {
                try {
                    bais.close();
                } catch (IOException e) {
                }
            }
            if (ois != null) {
                try {
                    ois.close();
                } catch (IOException e) {
                }
            }
        }
        return object;
    }
}
