/*
 * Keeps process-wide screen metrics for ad layout in static fields. init must run first: it stores
 * the display density and picks the banner size bucket from the content width in dp. Until then
 * getDensity returns 0 and getAdSize returns the 320 default. Width and height prefer the current
 * activity's content view and fall back to the application's display metrics when that view
 * reports no size.
 */
package com.prirara.lib.plugin;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;

import app.ads.AdLogger;
import app.ads.AdManager;
import app.ads.SdkBootstrap;

public final class AdSize {
    private static float density = 0;
    private static AdSizeUnit size = AdSizeUnit.ADSIZE_UNIT_320;

    public enum AdSizeUnit {
        ADSIZE_UNIT_320,
        ADSIZE_UNIT_468,
        ADSIZE_UNIT_728,
    }

    /**
     * The density comes from the passed activity, but the width comes from
     * AdManager.currentActivity. Example: 1080 px at density 2.625 gives 411 dp, bucket 320; 1536
     * px at 2.0 gives 768 dp, bucket 728. Widths under 320 dp, including 0 when no width is known,
     * also fall to 320.
     */
    public static void init(Activity context) {
        density = context.getResources().getDisplayMetrics().density;
        int px = getWidthPixels();
        int dps = (int) (px / density);
        if (dps >= 320 && dps < 468) {
            setSize(AdSizeUnit.ADSIZE_UNIT_320);
        } else if (dps >= 468 && dps < 728) {
            setSize(AdSizeUnit.ADSIZE_UNIT_468);
        } else if (dps >= 728) {
            setSize(AdSizeUnit.ADSIZE_UNIT_728);
        } else {
            setSize(AdSizeUnit.ADSIZE_UNIT_320);
        }
        AdLogger.info("adSize = " + size);
    }

    public static float getDensity() {
        return density;
    }

    public static AdSizeUnit getAdSize() {
        return size;
    }

    private static void setSize(AdSizeUnit size) {
        AdSize.size = size;
    }

    /**
     * A content view that is not yet laid out reports 0, hence the fallback. The result is 0 when
     * neither source gives a positive width.
     */
    public static int getWidthPixels(){
        int width = 0;
        if(AdManager.currentActivity != null){
            width = AdManager.currentActivity.findViewById(android.R.id.content).getWidth();
        }
        if(width <= 0){
            if(SdkBootstrap.application != null){
                width = SdkBootstrap.application.getResources().getDisplayMetrics().widthPixels;
            }

        }
        return width <=0 ? 0 : width;
    }

    public static int getHeightPixels(){
        int height = 0;
        if(AdManager.currentActivity != null){
            height = AdManager.currentActivity.findViewById(android.R.id.content).getHeight();
        }
        if(height <= 0){
            if(SdkBootstrap.application != null){
                height = SdkBootstrap.application.getResources().getDisplayMetrics().heightPixels;
            }
        }
        return height <=0 ? 0 : height;
    }

    /**
     * Square sizes, and unknown ones where both are 0, count as landscape, since only a strictly
     * greater height gives portrait.
     */
    public static int getOrientation(){
        if(getHeightPixels() > getWidthPixels()){
            return Configuration.ORIENTATION_PORTRAIT;
        }else{
            return Configuration.ORIENTATION_LANDSCAPE;
        }
    }

    /**
     * Requires SdkBootstrap.application to be set. getIdentifier yields 0 if the platform has no
     * navigation_bar_height dimen.
     */
    public static int getNavigationBarHeight(){
        Resources resources = SdkBootstrap.application.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }
}
