/*
 * Timer job that copies the geo-enabled metadata flag into AdSettings, run every five seconds.
 */
package app.ads;

import java.util.TimerTask;

/**
 * 定时刷新 geoEnabled 状态
 */
final class GeoRefreshTask extends TimerTask {

    @Override
    public void run() {
        AdSettings.geoEnabled = AppMetaReader.isGeoEnabled();
    }
}
