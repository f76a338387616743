/*
 * Application subclass that hands itself to SdkBootstrap on creation. init can also be called
 * directly by an app whose Application class extends something else.
 */
package com.prirara.lib.plugin;

import android.app.Application;

import app.ads.AdLogger;
import app.ads.SdkBootstrap;

public class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        init(this);
    }

    /**
     * The application reference is stored in every process, but SdkBootstrap.init runs only in the
     * main process. Any exception it throws is logged rather than ending startup.
     */
    public static void init(Application context){
        SdkBootstrap.application = context;
        if(SdkBootstrap.isMainProcess(context)){
            try {
                SdkBootstrap.init();
            } catch (Exception e) {
                AdLogger.error(e);
            }
        }
    }
}
