/*
 * Click listener that forwards taps on the exit dialog's ad image to ExitDialog.onImageClicked.
 */
package app.ads;

import android.view.View;

class ImageClickListener implements View.OnClickListener {

    final ExitDialog dialog;

    ImageClickListener(ExitDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.onImageClicked();
    }
}
