package app.ads;

import android.text.TextUtils;

import java.util.Locale;
import java.util.UUID;

/**
 * The device's region, area code and registration id.
 */
public final class DeviceInfo {

    /**
     * The country saved from the geo server, else the locale's.
     */
    public static String getRegion() {
        String country = PrefStore.getInstance().getGeoCountry();
        // The locale's country can be empty too, and then the region is empty.
        return TextUtils.isEmpty(country) ? Locale.getDefault().getCountry() : country;
    }

    /**
     * The area code saved from the geo server.
     */
    public static String getAreaCode() {
        return PrefStore.getInstance().getGeoAreaCode();
    }

    /**
     * An id made on first use and kept in prefs.
     */
    public static String getRegId() {
        // Clearing the prefs makes a new id on the next call.
        String id = PrefStore.getInstance().getString("reg_id");
        if (TextUtils.isEmpty(id)) {
            // A random UUID in its 36-char text form.
            id = UUID.randomUUID().toString();
            PrefStore.getInstance().putString("reg_id", id);
        }
        return id;
    }
}
