package app.ads;

import android.view.MotionEvent;
import android.view.View;

import com.prirara.lib.plugin.AdType;

class InterstitialCloseTouchListener implements View.OnTouchListener {
    final DuInterstitialAd owner;

    InterstitialCloseTouchListener(DuInterstitialAd owner) {
        this.owner = owner;
    }

    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            switch (owner.closeState) {
                case 1:
                    AdLogger.log("dunative", AdType.TYPE_INTERSTITIAL, "click close , state=close");
                    return true;
                case 2:
                    AdLogger.log("dunative", AdType.TYPE_INTERSTITIAL, "click close , state=none");
                    return true;
                case 3:
                    owner.closeState = 1;
                    owner.skipClose = true;
                    AdLogger.log("dunative", AdType.TYPE_INTERSTITIAL, "click close , state=action");
                    return false;
                default:
                    return true;
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            if (owner.closeState == 1) {
                owner.closeAd();
            } else {
                owner.closeState = 1;
            }
        }
        return false;
    }
}
