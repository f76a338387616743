package app.ads;

import org.json.JSONObject;

/**
 * Asks the geo server where the device is and saves the answer (PrefStore.saveGeoInfo).
 */
public final class GeoRequester {

    /**
     * Fetches the geo on a background thread; the listener is told when it is done, also when the request failed, so
     * that the region falls back to the locale's.
     */
    public static void request(final GeoListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String body = Reporter.http(AdSettings.buildGeoUrl(AdSettings.serverDomain), null);
                    // only a JSON answer is saved
                    new JSONObject(body);
                    PrefStore.getInstance().saveGeoInfo(body);
                    // The update time moves only after a JSON answer was saved, so a failed
                    // request leaves both the old geo and the old time.
                    PrefStore.getInstance().setGeoLastUpdateTime(System.currentTimeMillis());
                    AdSettings.geoEnabled = AppMetaReader.isGeoEnabled();
                    AdLogger.debug("geo : " + body);
                } catch (Exception e) {
                    AdLogger.error("geo request error", e);
                }
                // This runs after success and after failure, on this background thread rather than
                // the main thread.
                if (listener != null) {
                    listener.onGeoUpdate();
                }
            }
        }).start();
    }

    /**
     * Updates the saved geo without anyone being told when it ends.
     */
    public static void refresh() {
        request(null);
    }
}
