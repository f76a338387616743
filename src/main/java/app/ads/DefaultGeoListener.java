/*
 * Once geo data arrives, stores the device region and notifies AdScheduler.
 */
package app.ads;

final class DefaultGeoListener implements GeoListener {

    @Override
    public void onGeoUpdate() {

        AdSettings.region = DeviceInfo.getRegion();


        AdScheduler.onGeoReady();
    }

}
