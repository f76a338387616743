/*
 * Click listener that forwards No button taps to the exit dialog, which closes it and reports
 * onNo.
 */
package app.ads;

import android.view.View;

class NoClickListener implements View.OnClickListener {

    final ExitDialog dialog;

    NoClickListener(ExitDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.onNoButton();
    }
}
