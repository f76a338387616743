/*
 * Exposes a JS bridge module named "more" whose calls forward to WebActivity: list data as JSON,
 * open an item, or close the page.
 */
package com.prirara.lib.self.module;

import com.prirara.lib.self.WebActivity;
import com.prirara.lib.utils.jsbridge.JsModule;

public class MoreModule implements JsModule {
    @Override
    public String getModuleName() {
        return "more";
    }

    public static String getMoreDatas(WebActivity activity, String data) {
        return activity.buildMoreJson().toString();
    }

    public static void gotoMarket(WebActivity activity, String data) {
        // A non-numeric data string throws NumberFormatException.
        activity.clickMoreItem(Integer.parseInt(data));
    }

    public static void exit(WebActivity activity, String data) {
        activity.finish();
    }
}
