/*
 * Treats a tap on the landscape image as an ad click on the owning dialog.
 */
package app.ads;

import android.view.View;

class LandscapeImageClickListener implements View.OnClickListener {
    final InterstitialDialog dialog;

    LandscapeImageClickListener(InterstitialDialog dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(View v) {
        dialog.onAdClicked();
    }
    
}
