/*
 * Closes the dialog only if its close delay has passed; otherwise the tap is only logged.
 */
package app.ads;

import android.view.View;

class NoButtonClickListener implements View.OnClickListener {
    final InterstitialDialog dialog;

    NoButtonClickListener(InterstitialDialog dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(View v) {
        dialog.onCloseClick();
    }
}
