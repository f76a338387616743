package app.ads;

import com.prirara.lib.data.StatisticsInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sends the tracked events to the log server, and makes the SDK's HTTP requests.
 */
public final class Reporter {

    /**
     * Posts the queued events as one StatisticsInfo JSON on a background thread; returns that thread, or null when
     * nothing is queued.
     */
    public static Thread report() {
        final StatisticsInfo info = AdEventTracker.getInstance().takeEvents();
        if (info == null) {
            return null;
        }
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    http(AdSettings.buildLogUrl(AdSettings.serverDomain), AdSerializer.toJson(info));
                    AdLogger.debug("reported " + info.infos.size() + " events");
                } catch (Exception e) {
                    // A failed post is only logged; the events in info are dropped with it.
                    AdLogger.error("report error", e);
                }
            }
        });
        thread.start();
        // The thread is returned so a caller can join it and wait for the post.
        return thread;
    }

    /**
     * GET (body null) or POST of JSON; returns the answer's body, throws on a status other than 200.
     */
    static String http(String url, String body) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Connect and read each have 10 s.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            if (body != null) {
                conn.setDoOutput(true);
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Content-Type", "application/json");
                OutputStream out = conn.getOutputStream();
                out.write(body.getBytes("UTF-8"));
                // Closing the stream ends the body before the response code is read.
                out.close();
            }
            // getResponseCode sends the request; 204 and every other non-200 status throw, so
            // callers treat them as failure.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + conn.getResponseCode() + " " + url);
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                data.write(buffer, 0, n);
            }
            in.close();
            // The body is decoded as UTF-8 whatever charset the server names.
            return data.toString("UTF-8");
        } finally {
            // disconnect also runs when a status or IO error throws.
            conn.disconnect();
        }
    }
}
