package app.ads;

import android.text.TextUtils;

/**
 * Reports the version of a network SDK in the app to AdController.listenerHolder (onAdInit with type "sdk_version").
 */
public final class SdkVersionSetter {

    /**
     * Reads the version from a static field of the SDK, falling back to defaultVersion.
     */
    public static void setVersion(String className, String fieldName, String defaultVersion, String name) {
        String version = null;
        try {
            // The field is static, so it is read with a null receiver; String.valueOf turns a null
            // value into "null", which is handled below.
            version = String.valueOf(Class.forName(className).getField(fieldName).get(null));
        } catch (Throwable e) {
            AdLogger.debug(name + " version not found");
        }
        setVersion(version, defaultVersion, name);
    }

    public static void setVersion(String version, String defaultVersion, String name) {
        // The "null" case covers a field whose value is null.
        if (TextUtils.isEmpty(version) || "null".equals(version)) {
            version = defaultVersion;
        }
        AdController.listenerHolder.onAdInit(new AdRequest(name, "sdk_version"), version);
    }
}
