/*
 * Routes the page's JavaScript calls under the module name "offer" to WebActivity. It serves offer
 * and task data as JSON, selects or follows an offer, opens a task detail by index, and closes the
 * page.
 */
package com.prirara.lib.self.module;

import com.prirara.lib.self.WebActivity;
import com.prirara.lib.utils.jsbridge.JsModule;

public class OfferModule implements JsModule {
    @Override
    public String getModuleName() {
        return "offer";
    }

    public static String getOfferDatas(WebActivity activity, String data) {
        return activity.buildOfferJson().toString();
    }

    public static void gotoMarket(WebActivity activity, String data){
        activity.selectOffer(Integer.parseInt(data));
    }

    public static void exit(WebActivity activity, String data) {
        activity.finish();
    }

    public static void gotoTaskDetial(WebActivity activity, String data) {
        activity.openTaskDetail(Integer.parseInt(data));
    }

    public static String getTaskDetailData(WebActivity activity, String data) {
        return activity.buildTaskJson().toString();
    }

    public static void gotoFollow(WebActivity activity, String data) {
        activity.clickCurrentOffer();
    }

    public static void gotoOffer(WebActivity activity, String data) {
        // In task mode, returning to offers closes this activity; otherwise the offer wall is
        // loaded in place.
        if (activity.taskMode) {
            activity.finish();
        } else {
            activity.loadOfferWall();
        }
    }
}
