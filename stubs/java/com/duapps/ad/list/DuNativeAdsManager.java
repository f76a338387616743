// Stand-in for the DU ad SDK's com.duapps.ad.list.DuNativeAdsManager (not the real SDK).
package com.duapps.ad.list;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.duapps.ad.AdError;
import com.duapps.ad.base.DuAdNetwork;
import com.duapps.ad.entity.strategy.NativeAd;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads a list of cacheSize ads on the main looper. A pid above 0, once DuAdNetwork.init has run,
 * gives onAdLoaded with the list; otherwise onAdError.
 */
public class DuNativeAdsManager {
    private final int pid;
    private final int cacheSize;
    private AdListArrivalListener listener;

    public DuNativeAdsManager(Context context, int pid, int cacheSize) {
        this.pid = pid;
        this.cacheSize = cacheSize;
    }

    public void setListener(AdListArrivalListener listener) {
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (!DuAdNetwork.isInitialized()) {
                    listener.onAdError(new AdError(2001));
                } else if (pid <= 0 || cacheSize <= 0) {
                    listener.onAdError(new AdError(1001));
                } else {
                    List<NativeAd> ads = new ArrayList<NativeAd>();
                    for (int i = 0; i < cacheSize; i++) {
                        ads.add(new NativeAd(pid, i));
                    }
                    listener.onAdLoaded(ads);
                }
            }
        });
    }
}
