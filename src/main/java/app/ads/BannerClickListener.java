/*
 * Sends a tap on any view it is attached to into the static click handling of the banner it was
 * built with.
 */
package app.ads;

import android.view.View;

import com.prirara.lib.self.ads.BannerAdView;

public class BannerClickListener implements View.OnClickListener{
	
	final BannerAdView bannerView;
	
	public BannerClickListener(BannerAdView bannerView) {
		this.bannerView = bannerView;
	}

	@Override
	public void onClick(View v) {
		BannerAdView.clickAd(bannerView);
	}

}
