// Stand-in for the DU ad SDK's com.duapps.ad.entity.strategy.NativeAd (not the real SDK).
package com.duapps.ad.entity.strategy;

import android.view.View;

import com.duapps.ad.DuAdDataCallBack;

/**
 * One ad of a DuNativeAdsManager list: texts and image URLs are built from the pid and its place
 * in the list. A registered view turns taps into onAdClick.
 */
public class NativeAd {
    private final int pid;
    private final int index;
    private DuAdDataCallBack callBack;

    public NativeAd(int pid, int index) {
        this.pid = pid;
        this.index = index;
    }

    public void setMobulaAdListener(DuAdDataCallBack callBack) {
        this.callBack = callBack;
    }

    public String getAdTitle() {
        return "DU " + pid + " #" + (index + 1);
    }

    public String getAdBody() {
        return "Ad " + (index + 1) + " of pid " + pid;
    }

    public String getAdCallToAction() {
        return "Install";
    }

    public String getAdIconUrl() {
        return "https://adserver.example/res/1/du_" + pid + "_icon.png";
    }

    public String getAdCoverImageUrl() {
        return "https://adserver.example/res/1/du_" + pid + "_cover.png";
    }

    public void registerViewForInteraction(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.onAdClick();
                }
            }
        });
    }
}
