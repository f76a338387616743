// Stand-in for the Facebook Audience Network SDK's com.facebook.ads.AdChoicesView (not the real SDK).
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The small AdChoices badge put beside a native ad; here a plain empty view.
 */
public class AdChoicesView extends FrameLayout {

    public AdChoicesView(Context context, NativeAd nativeAd, boolean expandable) {
        super(context);
    }
}
