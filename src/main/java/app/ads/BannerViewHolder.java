/*
 * Sizes an ad banner for the current screen. applyLayout picks the banner width and height, a
 * square icon size, and title and description text sizes from AdConfig.bannerStyle, the AdSize
 * unit, the orientation and AdSettings.screenDirection. Dimensions are dp values multiplied by the
 * AdSize density and truncated to int. Text sizes go to TextView.setTextSize, which treats them as
 * sp.
 */
package app.ads;

import android.content.res.Configuration;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirara.lib.plugin.AdSize;
import com.prirara.lib.plugin.AdSize.AdSizeUnit;

public class BannerViewHolder {
    public RelativeLayout.LayoutParams layoutParams;
    public ViewGroup.LayoutParams iconParams;
    public TextView titleView;
    public TextView descView;

    /**
     * iconParams, titleView and descView must already be set, because they are changed in place;
     * layoutParams is replaced with a new object. In every branch the icon is 8 dp shorter than
     * the banner: 42 for 50, 52 for 60 and 82 for 90.
     */
    public static void applyLayout(BannerViewHolder layout) {
        if (AdConfig.getInstance().bannerStyle == 0) {
            // Style 0 ignores the screen size and always uses 320x50 dp; at density 1.5 that is
            // 480x75 px with a 63 px icon.
            layout.layoutParams = new RelativeLayout.LayoutParams((int) (320f * AdSize.getDensity()), (int) (50f * AdSize.getDensity()));
            layout.iconParams.height = (int) (42 * AdSize.getDensity());
            layout.iconParams.width = (int) (42 * AdSize.getDensity());
            layout.titleView.setTextSize(12);
            layout.descView.setTextSize(10);
        } else {
            {
                if (AdSize.getAdSize() == AdSizeUnit.ADSIZE_UNIT_468) {
                    if (AdSize.getOrientation() == Configuration.ORIENTATION_LANDSCAPE) {
                        layout.layoutParams = new RelativeLayout.LayoutParams((int) (468f * AdSize.getDensity()), (int) (50f * AdSize.getDensity()));
                        layout.iconParams.height = (int) (42 * AdSize.getDensity());
                        layout.iconParams.width = (int) (42 * AdSize.getDensity());
                        layout.titleView.setTextSize(12);
                        layout.descView.setTextSize(10);
                    } else {
                        layout.layoutParams = new RelativeLayout.LayoutParams((int) (468f * AdSize.getDensity()), (int) (60f * AdSize.getDensity()));
                        layout.iconParams.height = (int) (52 * AdSize.getDensity());
                        layout.iconParams.width = (int) (52 * AdSize.getDensity());
                        layout.titleView.setTextSize(14);
                        layout.descView.setTextSize(12);
                    }
                } else if (AdSize.getAdSize() == AdSizeUnit.ADSIZE_UNIT_728) {
                    layout.layoutParams = new RelativeLayout.LayoutParams((int) (728f * AdSize.getDensity()), (int) (90f * AdSize.getDensity()));
                    layout.iconParams.height = (int) (82 * AdSize.getDensity());
                    layout.iconParams.width = (int) (82 * AdSize.getDensity());
                    layout.titleView.setTextSize(16);
                    layout.descView.setTextSize(14);
                } else {
                    // A nonzero screenDirection keeps the fixed 320 dp width; zero stretches the
                    // banner to the parent's width.
                    if (AdSettings.screenDirection != 0) {
                        layout.layoutParams = new RelativeLayout.LayoutParams((int) (320f * AdSize.getDensity()), (int) (50f * AdSize.getDensity()));

                    } else {

                        layout.layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, (int) (50f * AdSize.getDensity()));

                    }
                    layout.iconParams.height = (int) (42 * AdSize.getDensity());
                    layout.iconParams.width = (int) (42 * AdSize.getDensity());
                    layout.titleView.setTextSize(12);
                    layout.descView.setTextSize(10);
                }
            }

        }
    }
}
