/*
 * Starts the SDK once application has been assigned. init prepares PrefStore first because the
 * domain lookup reads it. It then fills AdSettings from manifest metadata, picks a server domain,
 * may install a crash reporter, creates the cache directory, starts the geo flag timer and finally
 * calls AdScheduler.init. The server domain comes from a stored comma-separated "domain|weight"
 * list: one entry is chosen at random in proportion to its weight, with a built-in default when
 * nothing usable is stored. isMainProcess tells the package's main process apart from its
 * secondary ones.
 */
package app.ads;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.io.File;
import java.util.List;
import java.util.Random;
import java.util.Timer;

public final class SdkBootstrap {
    public static Application application;


    public static void init() {
        PrefStore.getInstance().init(application);

        AdSettings.lastStartTime = System.currentTimeMillis();

        AdSettings.appList.clear();
        AdSettings.appList.addAll(AppMetaReader.getAppList(application));
        AdSettings.geoEnabled = AppMetaReader.isGeoEnabled();


        AdLogger.setDebug(AppMetaReader.getMetaBoolean("APP_DEBUG"));

        {
            int version = AppMetaReader.getMetaInt("APP_TV");
            // A zero or negative value keeps the default sdkVersion of 22, which initStoragePath
            // compares with 23.
            if (version > 0) {
                AdSettings.sdkVersion = version;
            }
        }
        AdSettings.appKey = AppMetaReader.getMetaString("APP_KEY");
        AdLogger.debug("appkey : " + AdSettings.appKey);
        AdLogger.debug("vcode : " + AppMetaReader.getVersionCode());
        AdSettings.serverDomain = resolveServerDomain();
        // An empty stored list yields null. The default is then also saved, so later launches read
        // it back.
        if (TextUtils.isEmpty(AdSettings.serverDomain)) {
            AdSettings.serverDomain = "adserver.example";
            PrefStore.getInstance().setServerDomain("adserver.example");
        }
        if (AdLogger.isDebug()) {
            initDebugTools();
        }
        initStoragePath();
        startGeoTimer();

        AdScheduler.init();
    }

    private static void initDebugTools() {
        // The crash reporter is set up only in debug mode, with external storage mounted, on API
        // 15 or above.
        if (FileUtil.isSdCardMounted() && Build.VERSION.SDK_INT > 14) {
            CrashReporter.getInstance().init(application);
        }
    }

    private static void initStoragePath() {
        // App storage is used only when both the sdkVersion setting and the device are at 23 or
        // above. Otherwise external storage is used if it is mounted, and the internal files dir
        // if not. Each path ends in a separator.
        if (AdSettings.sdkVersion >= 23 && Build.VERSION.SDK_INT >= 23) {
            AdSettings.cacheDir = FileUtil.getAppStoragePath(application) + File.separator + FileUtil.getDirName() + File.separator;

        } else if (FileUtil.isSdCardMounted()) {
            AdSettings.cacheDir = FileUtil.getSdCardDir().getPath() + File.separator + FileUtil.getDirName() + File.separator;

        } else
            AdSettings.cacheDir = application.getFilesDir().getAbsolutePath() + File.separator + FileUtil.getDirName() + File.separator;

        FileUtil.mkdirs(AdSettings.cacheDir);
    }

    public static boolean isMainProcess(Context context) {
        String process = null;
        try {

            List<ActivityManager.RunningAppProcessInfo> processes = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses();
            for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : processes) {
                if (runningAppProcessInfo.pid == android.os.Process.myPid()) {
                    process = runningAppProcessInfo.processName;
                    break;
                }
            }
        } catch (Exception e) {
            AdLogger.error(e);
        }
        // Returns false when the lookup fails, or for a secondary process such as "pkg:remote"
        // whose name differs from the package name.
        if (process == null || !process.equals(context.getPackageName())) {
            return false;
        } else {
            return true;
        }
    }


    public static void startGeoTimer() {

        AdSettings.geoEnabled = AppMetaReader.isGeoEnabled();


        Timer timer = new Timer();

        // Each call starts another Timer thread, which first runs after 5 s and then every 5 s.
        timer.scheduleAtFixedRate(new GeoRefreshTask(), 5000L, 5000L);
    }

    public static String resolveServerDomain() {
        String serverDomain = PrefStore.getInstance().getServerDomain();

        if (TextUtils.isEmpty(serverDomain)) {
            serverDomain = null;
        } else {

            // Entries are "domain|weight" separated by commas
            String[] domains = serverDomain.split(",");
            // A single entry is returned as is, without stripping any "|weight" suffix.
            if (domains.length != 1) {

                int[] weights = new int[domains.length];
                String[] names = new String[domains.length];
                for (int i = 0; i < domains.length; i++) {
                    String site = domains[i];
                    int index = site.indexOf("|");
                    try {
                        // An entry without "|" makes substring throw, so its weight stays 0 and
                        // its null name is never picked.
                        names[i] = site.substring(0, index);
                        weights[i] = Integer.parseInt(site.substring(index + 1));

                    } catch (Exception e) {
                        weights[i] = 0;
                        AdLogger.error("Get Domain Error!!!", e);
                    }
                }
                int index = pickWeightedIndex(weights);

                if (index != -1) {
                    serverDomain = names[index];
                } else {
                    serverDomain = "adserver.example";
                }
            }
            AdLogger.debug("Current Domain Name is " + serverDomain);

        }

        return serverDomain;
    }


    public static int pickWeightedIndex(int[] weights) {
        int total = 0;

        for (int weight : weights) {
            total += weight;
        }

        // No usable weight: let the caller fall back to the default domain
        if (total <= 0) {
            return -1;
        }

        // Example: weights [3,1] give a total of 4; rand 0 to 2 stops at index 0 and rand 3 at
        // index 1.
        int rand = (new Random()).nextInt(total);

        int cumulative = 0;
        for (int i = 0; i < weights.length; i++) {
            cumulative += weights[i];
            if (rand < cumulative) {

                return i;
            }
        }
        return -1;
    }

}
