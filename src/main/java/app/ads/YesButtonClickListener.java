/*
 * Treats a tap on the yes button as an ad click on the owning dialog.
 */
package app.ads;

import android.view.View;

class YesButtonClickListener implements View.OnClickListener {
    final InterstitialDialog dialog;

    YesButtonClickListener(InterstitialDialog dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(View v) {
        dialog.onAdClicked();
    }
}
