package app.ads;

import android.text.TextUtils;

import com.duapps.ad.base.DuAdNetwork;

public class AdNetworkInitializer {
    static Object lock = new Object();

    public static void init() {
        if (NativeAdHelper.duInitialized)
            return;

        synchronized (lock) {
            if (NativeAdHelper.duInitialized)
                return;

            NativeAdHelper.duInitialized = true;

            try {
                String nativeJson = "";
                if (!TextUtils.isEmpty(AdConfig.getInstance().nativePid)) {
                    nativeJson = "{\"pid\":\"" + AdConfig.getInstance().nativePid + "\",\"fbids\":[\"\"]}";
                }

                int index = 0;
                String listJson = "";
                if (!TextUtils.isEmpty(AdConfig.getInstance().listPids)) {
                    String[] pids = AdConfig.getInstance().listPids.split(",");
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
