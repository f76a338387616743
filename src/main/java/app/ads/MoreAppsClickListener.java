/*
 * Opens the more-apps offers from the dialog's context, leaving the dialog open.
 */
package app.ads;

import android.view.View;

class MoreAppsClickListener implements View.OnClickListener {
    final InterstitialDialog dialog;

    MoreAppsClickListener(InterstitialDialog dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(View view) {
        dialog.openMoreApps();
    }
}
