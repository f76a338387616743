/*
 * Click listener that forwards Yes button taps to the exit dialog, which dismisses it and reports
 * onExit.
 */
package app.ads;

import android.view.View;

class YesClickListener implements View.OnClickListener {

    final ExitDialog dialog;

    YesClickListener(ExitDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.onYesButton();
    }
}
