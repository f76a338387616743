package app.ads;

import android.content.Context;
import android.content.Intent;

/**
 * Package-added broadcasts (MonitorReceiver): the app counts as installed and its started install
 * task becomes due.
 */
public final class MonitorHandler {

    public static void handle(Context context, Intent intent) {
        // Other actions, and intents without a data URI, are ignored.
        if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction()) && intent.getData() != null) {
            // The data is a package URI: "package:com.example.app" gives "com.example.app".
            String pkgname = intent.getData().getSchemeSpecificPart();
            AdLogger.debug("package added " + pkgname);
            // Keeps appList free of duplicates when the same install is broadcast twice.
            if (!AdSettings.appList.contains(pkgname)) {
                AdSettings.appList.add(pkgname);
            }
            ActiveTaskManager.onInstalled(pkgname);
        }
    }
}
