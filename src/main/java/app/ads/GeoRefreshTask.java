package app.ads;

import java.util.TimerTask;

/**
 * 定时刷新 geoEnabled 状态
 */
final class GeoRefreshTask extends TimerTask {

    @Override
    public void run() {
        AdConfig2.geoEnabled = AppMetaReader.isGeoEnabled();
    }
}
