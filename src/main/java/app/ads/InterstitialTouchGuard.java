package app.ads;

import android.view.MotionEvent;
import android.view.View;

class InterstitialTouchGuard implements View.OnTouchListener {
    final DuInterstitialAd owner;

    InterstitialTouchGuard(DuInterstitialAd owner) {
        this.owner = owner;
    }

    // Lets a single touch through after the close button was pressed in action state
    public boolean onTouch(View view, MotionEvent event) {
        if (owner.skipClose) {
            owner.skipClose = false;
            return false;
        }
        return true;
    }
}
