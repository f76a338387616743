package app.ads;

import android.view.View;

import com.prirara.lib.self.ads.NativeAdView;

/**
 * Same behaviour as NativeCtaClickListener: every tap goes to the native ad's click handling.
 */
public class NativeTapListener implements View.OnClickListener {

	final NativeAdView nativeView;
	
	public NativeTapListener(NativeAdView nativeView) {
		this.nativeView = nativeView;
	}
	
	@Override
	public void onClick(View v) {
		NativeAdView.clickAd(nativeView);
	}

}
