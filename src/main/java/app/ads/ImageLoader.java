/*
 * Queues downloads on one background thread. Each image is written to a temporary file, then
 * renamed to its cache name. When a view is given, the cached file is decoded and the bitmap is
 * posted to it on the main handler. isCached and load share getFile, so a file that is already
 * cached is found without any network call.
 */
package app.ads;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads ad images into AdSettings.cacheDir under CacheKeyUtils.toKey(the URL's last path
 * segment), where WebActivity reads them back, and shows them in ImageViews.
 */
public final class ImageLoader {
    private static final ImageLoader instance = new ImageLoader();

    // One worker, so a URL asked for twice is downloaded once and then found in the cache
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static ImageLoader getInstance() {
        return instance;
    }

    /**
     * Returns false for an empty URL or while the cache folder is not set.
     */
    public boolean isCached(String url) {
        File file = getFile(url);
        return file != null && file.exists();
    }

    public void load(String url) {
        load(url, null);
    }

    /**
     * Downloads the image unless cached, then sets it on the view (if any) on the main thread.
     */
    public void load(final String url, final ImageView view) {
        // A null file means an empty URL or no cache folder; in that case nothing is queued.
        final File file = getFile(url);
        if (file == null) {
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // An existing file skips the download. A failed download stops the task. With no
                // view the call only fills the cache.
                if ((!file.exists() && !download(url, file)) || view == null) {
                    return;
                }
                // Decoding happens on the worker thread; only setImageBitmap runs on the main
                // thread.
                final Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
                AdManager.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        view.setImageBitmap(bitmap);
                    }
                });
            }
        });
    }

    private File getFile(String url) {
        if (TextUtils.isEmpty(url) || AdSettings.cacheDir == null) {
            return null;
        }
        // Only the last path segment is hashed, so two URLs ending in the same file name, such as
        // ".../a/img.png" and ".../b/img.png", share one cache file.
        return new File(AdSettings.cacheDir + CacheKeyUtils.toKey(url.substring(url.lastIndexOf("/") + 1)));
    }

    private boolean download(String url, File file) {
        // Writing to a .tmp file and renaming it keeps a partial download from ever showing under
        // the cache name.
        File temp = new File(file.getPath() + ".tmp");
        HttpURLConnection connection = null;
        try {
            file.getParentFile().mkdirs();
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            // Any status other than 200 counts as a failure, and no file is written.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                AdLogger.warn("image " + url + " returned " + connection.getResponseCode());
                return false;
            }
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(temp);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
                in.close();
            }
            // A failed rename returns false and leaves the .tmp file in place.
            return temp.renameTo(file);
        } catch (Exception e) {
            AdLogger.error("image download error " + url, e);
            // On any error the partial temporary file is deleted.
            temp.delete();
            return false;
        } finally {
            if (connection != null) {
                // The connection is released on every path, including the early non-200 return.
                connection.disconnect();
            }
        }
    }
}
