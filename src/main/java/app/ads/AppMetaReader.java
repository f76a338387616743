/*
 * Reads facts about the host app through the application's PackageManager: manifest meta-data,
 * version code, installed packages and whether the system shows a navigation bar. Each call looks
 * them up again. Failed meta-data, version and app-list lookups are logged and return null, false,
 * 0 or an empty list instead of throwing.
 */
package app.ads;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the app's manifest meta-data and package facts.
 */
public final class AppMetaReader {

    private static Bundle getMetaData() {
        try {
            ApplicationInfo info = SdkBootstrap.application.getPackageManager().getApplicationInfo(SdkBootstrap.application.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData;
        } catch (Exception e) {
            AdLogger.error("read meta-data error", e);
            return null;
        }
    }

    /**
     * A meta-data value as it is stored (String, Integer, Boolean ...), or null.
     */
    public static Object readValue(String key) {
        Bundle data = getMetaData();
        return data == null ? null : data.get(key);
    }

    public static String getMetaString(String key) {
        Object value = readValue(key);
        // String.valueOf turns a number stored as meta-data into text, e.g. Integer 123 gives
        // "123".
        return value == null ? null : String.valueOf(value);
    }

    public static boolean getMetaBoolean(String key) {
        Bundle data = getMetaData();
        // Bundle.getBoolean returns false both for a missing key and for a value that was not
        // stored as a boolean.
        return data != null && data.getBoolean(key, false);
    }

    public static int getMetaInt(String key) {
        Bundle data = getMetaData();
        // Returns 0 for a missing key and for a value not stored as an int, such as a String.
        return data == null ? 0 : data.getInt(key, 0);
    }

    public static int getVersionCode() {
        try {
            PackageInfo info = SdkBootstrap.application.getPackageManager().getPackageInfo(SdkBootstrap.application.getPackageName(), 0);
            return info.versionCode;
        } catch (Exception e) {
            AdLogger.error("read version error", e);
            return 0;
        }
    }

    /**
     * Package names of the installed apps.
     */
    public static List<String> getAppList(Context context) {
        List<String> list = new ArrayList<String>();
        try {
            for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
                list.add(info.packageName);
            }
        } catch (Exception e) {
            AdLogger.error("read app list error", e);
        }
        return list;
    }

    /**
     * Geo control is on once the device's country is known from the geo server.
     */
    public static boolean isGeoEnabled() {
        return !TextUtils.isEmpty(PrefStore.getInstance().getGeoCountry());
    }

    public static boolean hasNavigationBar() {
        Resources res = SdkBootstrap.application.getResources();
        int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
        // Reads a bool resource of the framework itself. An id of 0 means the system has no such
        // resource, which is taken as no navigation bar.
        return id > 0 && res.getBoolean(id);
    }
}
