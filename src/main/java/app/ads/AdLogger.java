/*
 * Sends SDK messages to Logcat under one tag. debug, info and the three-argument log print only
 * while the debug flag is set, while warnings, errors and failures always print. The other log,
 * logError and logException simply forward to error.
 */
package app.ads;

import android.util.Log;

/**
 * SDK log output; debug lines are printed only when debug is on (APP_DEBUG or SDKAgent.setDebug).
 */
public final class AdLogger {
    private static final String TAG = "AdSdk";
    private static boolean debug = false;

    public static void setDebug(boolean enable) {
        debug = enable;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static void debug(String msg) {
        if (debug) {
            Log.d(TAG, msg);
        }
    }

    public static void info(String msg) {
        if (debug) {
            Log.i(TAG, msg);
        }
    }

    public static void warn(String msg) {
        Log.w(TAG, msg);
    }

    public static void error(String msg, Throwable e) {
        Log.e(TAG, msg, e);
    }

    public static void error(Throwable e) {
        Log.e(TAG, "error", e);
    }

    /**
     * Formats the message as name, type, colon, text, e.g. "self icon: clicked", and prints it
     * only in debug.
     */
    public static void log(String name, String type, String msg) {
        debug(name + " " + type + ": " + msg);
    }

    public static void log(String msg, Throwable e) {
        error(msg, e);
    }

    public static void logError(String msg, Throwable e) {
        error(msg, e);
    }

    public static void logException(Throwable e) {
        error(e);
    }

    public static void logFailure(String msg) {
        Log.w(TAG, "failure " + msg);
    }
}
