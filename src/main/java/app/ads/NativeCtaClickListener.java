/*
 * Sends a tap on the native ad's call-to-action into the native ad view's static click handling.
 */
package app.ads;

import android.view.View;

import com.prirara.lib.self.ads.NativeAdView;

public class NativeCtaClickListener implements View.OnClickListener{

	final NativeAdView nativeView;
	
	public NativeCtaClickListener(NativeAdView nativeView) {
	    this.nativeView = nativeView;
	}
	
	@Override
	public void onClick(View v) {
		NativeAdView.clickAd(nativeView);

	}

}
