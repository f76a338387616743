package app.ads;

/**
 * 获取地域回调通知接口
 */
public interface GeoListener {

    /**
     * 地域回调方法
     */
    public void onGeoUpdate();
}
