package app.ads;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * A native network. bindView puts the next ad, width x height px, into container; the fit methods bind and then
 * scale the container to a screen area.
 */
public abstract class BaseNativeProvider extends BaseAdProvider {

    /**
     * Defaults of 600 x 500 px until a subclass or caller changes them.
     */
    public int width = 600;
    public int height = 500;
    public ViewGroup container;

    /**
     * The container the ad is bound into, made on first use.
     */
    public View getView() {
        if (container == null) {
            // Made with the application context, not an activity, and then kept for later calls.
            container = new RelativeLayout(SdkBootstrap.application);
        }
        return container;
    }

    public abstract void bindView();

    public abstract void fitToScreen(int screenWidth, int screenHeight);

    public abstract void fitToScreenWithInsets(int screenWidth, int screenHeight, int topInset, int bottomInset, TextView nativeAdHeader, ViewGroup nativeAdContentLayout);
}
