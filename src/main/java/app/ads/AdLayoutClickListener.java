/*
 * Forwards a tap on the interstitial's ad layout to the dialog's ad click handling.
 */
package app.ads;

import android.view.View;

class AdLayoutClickListener implements View.OnClickListener {
    final InterstitialDialog dialog;

    AdLayoutClickListener (InterstitialDialog dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(View v) {
        dialog.onAdClicked();
    }
}
