/*
 * Reads the device model, the OS release string and the screen density in dpi from the platform.
 */
package app.ads;

import android.content.Context;
import android.os.Build;

public final class DeviceUtils {

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static int getDpi(Context context) {
        return context.getResources().getDisplayMetrics().densityDpi;
    }
}
