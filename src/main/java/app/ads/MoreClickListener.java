package app.ads;

import android.view.View;

/**
 * Sends More button clicks to the dialog.
 */
class MoreClickListener implements View.OnClickListener {

    final ExitDialog dialog;

    MoreClickListener(ExitDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.onMoreButton();
    }
}
