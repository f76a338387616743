/*
 * Gives the SDK its storage locations: the external storage state and root, the app's files
 * folder, and the cache folder name. It also creates folders.
 */
package app.ads;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Storage folders of the SDK's cache.
 */
public final class FileUtil {

    public static boolean isSdCardMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static File getSdCardDir() {
        return Environment.getExternalStorageDirectory();
    }

    public static String getAppStoragePath(Context context) {
        File dir = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when external storage is unavailable; in that case the
        // internal files folder is used.
        return (dir != null ? dir : context.getFilesDir()).getAbsolutePath();
    }

    public static String getDirName() {
        return "adcache";
    }

    public static boolean mkdirs(String path) {
        File dir = new File(path);
        // An existing folder counts as success, because mkdirs returns false for it.
        return dir.isDirectory() || dir.mkdirs();
    }
}
