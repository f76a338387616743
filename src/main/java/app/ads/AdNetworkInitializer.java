package app.ads;

import android.text.TextUtils;

import com.duapps.ad.base.DuAdNetwork;

public class AdNetworkInitializer {
    static Object lock = new Object();

    public static void init() {
        if (NativeAdHelper.initialized)
            return;

        synchronized (lock) {
            if (NativeAdHelper.initialized)
                return;

            NativeAdHelper.initialized = true;

            try {
                String nativeJson = "";
                if (!TextUtils.isEmpty(AdConfigManager.getInstance().nativePid)) {
                    nativeJson = "{\"pid\":\"" + AdConfigManager.getInstance().nativePid + "\",\"fbids\":[\"\"]}";
                }

                int index = 0;
                String listJson = "";
                if (!TextUtils.isEmpty(AdConfigManager.getInstance().listPids)) {
                    String[] pids = AdConfigManager.getInstance().listPids.split(",");
                    for (String s : pids) {
                        if (!TextUtils.isEmpty(s)) {
                            listJson += (index == 0 ? "" : ",") + "{\"pid\":\"" + s + "\",\"fbids\":\"\"}";
                            index++;
                        }
                    }
                }
                String adJsonData = "{\"native\":[" + nativeJson + "],\"list\":[" + listJson + "]}";
                DuAdNetwork.init(AdManager.currentActivity, adJsonData);
            } catch (Exception e) {
                AdLogger.logException(e);
            }
        }
    }
}
