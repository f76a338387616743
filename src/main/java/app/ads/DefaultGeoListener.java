package app.ads;

final class DefaultGeoListener implements GeoListener {

    @Override
    public void onGeoUpdate() {

        AdConfig2.region = DeviceInfo.getRegion();


        AdScheduler.onGeoReady();
    }

}
