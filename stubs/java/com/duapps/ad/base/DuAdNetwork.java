// Stand-in for the DU ad SDK's com.duapps.ad.base.DuAdNetwork (not the real SDK).
package com.duapps.ad.base;

import android.content.Context;

/**
 * SDK start. The placement config JSON is kept as given; loads fail until init has run.
 */
public class DuAdNetwork {
    private static String config;

    public static void init(Context context, String jsonConfig) {
        config = jsonConfig;
    }

    public static boolean isInitialized() {
        return config != null;
    }
}
