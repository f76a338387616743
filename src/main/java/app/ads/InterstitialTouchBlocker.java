package app.ads;

import android.view.MotionEvent;
import android.view.View;

class InterstitialTouchBlocker implements View.OnTouchListener {
    final DuInterstitialAd owner;

    InterstitialTouchBlocker(DuInterstitialAd owner) {
        this.owner = owner;
    }

    public boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
