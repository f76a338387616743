/*
 * Closes the dialog at once through dismiss, without the close-delay check.
 */
package app.ads;

import android.view.View;

class RightCloseClickListener implements View.OnClickListener {
    final InterstitialDialog dialog;

    RightCloseClickListener(InterstitialDialog dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
