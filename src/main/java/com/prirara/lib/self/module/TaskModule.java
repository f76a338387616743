/*
 * Handles the "task" JS bridge call that reports a finished task. Once enough time has passed, it
 * grants the task's coin reward through the listener held by OfferManager.
 */
package com.prirara.lib.self.module;

import com.prirara.lib.self.WebActivity;
import com.prirara.lib.utils.jsbridge.JsModule;

import app.ads.AdSettings;
import app.ads.AdLogger;
import app.ads.AdManager;
import app.ads.OfferManager;

import org.json.JSONObject;

public class TaskModule implements JsModule {
    @Override
    public String getModuleName() {
        return "task";
    }

    public static void sendTaskResult(WebActivity activity, String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            // optInt() gives 0 for a missing or non-numeric result, so only an explicit 1 leads to
            // a reward; unparsable JSON is only logged.
            int event = jsonObject.optInt("result");
            switch (event) {
                case 1:
                    success(activity);
                    break;
                default:
                    break;
            }
        }catch (Exception e) {
            AdLogger.logException(e);
        }
    }

    public static void success(final WebActivity activity) {
        if (activity != null && activity.currentAd != null) {
            long t2 = System.currentTimeMillis();
            // Elapsed whole seconds since the task started: 95500 ms gives 95, which passes a
            // duration of 90.
            long time = (t2 - activity.currentAd.taskStartTime) / 1000;
            if (time >= activity.currentAd.duration) {
                AdManager.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (OfferManager.taskActiveListener != null) {
                            // The reward is coins times the exchange rate, truncated: 15 coins at
                            // a rate of 1.5 gives 22.
                            OfferManager.taskActiveListener.onReward(activity, (int) (activity.currentAd.coins * AdSettings.coinExchange));
                        }
                    }
                });
            }
        }
    }
}
