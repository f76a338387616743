/*
 * Installs itself as the default uncaught exception handler and keeps the handler that was there
 * before. When a crash reaches it, it logs the exception and appends the stack trace to crash.log
 * in the cache folder. It then passes the crash on to the earlier handler.
 */
package app.ads;

import android.content.Context;

import java.io.FileWriter;
import java.io.PrintWriter;

/**
 * Debug builds only: appends uncaught exceptions to crash.log in the cache folder, then hands them on.
 */
public final class CrashReporter implements Thread.UncaughtExceptionHandler {
    private static final CrashReporter instance = new CrashReporter();
    private Thread.UncaughtExceptionHandler defaultHandler;

    public static CrashReporter getInstance() {
        return instance;
    }

    public void init(Context context) {
        // Without this check, a second init would store this object as defaultHandler, and
        // uncaughtException would then call itself without end.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        AdLogger.error("crash in " + thread.getName(), e);
        try {
            // Append mode lets traces of successive crashes build up in one file. The path is
            // joined to AdSettings.cacheDir with no separator added.
            PrintWriter writer = new PrintWriter(new FileWriter(AdSettings.cacheDir + "crash.log", true));
            e.printStackTrace(writer);
            writer.close();
        } catch (Exception ex) {
            AdLogger.error(ex);
        }
        // When there was no earlier handler, the crash ends here once it is written.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, e);
        }
    }
}
