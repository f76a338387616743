/*
 * Static setters for scale, translation and rotation on a View. When AnimCompatHelper.enabled is
 * true, scale and translation values go to the wrapper returned by AnimCompatHelper.wrap(target);
 * otherwise they go straight to the View. Rotation always goes straight to the View, whatever the
 * flag.
 */
package app.ads;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;

/**
 * API 11 is where View gained setScaleX, setTranslationX and setRotation.
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public final class AnimCompat {

    public static void setScaleXCompat(View target, float value) {
        if (AnimCompatHelper.enabled) {
            AnimCompatHelper.wrap(target).setScaleX(value);
        } else {
            target.setScaleX(value);
        }
    }

    public static void setScaleYCompat(View target, float value) {
        if (AnimCompatHelper.enabled) {
            AnimCompatHelper.wrap(target).setScaleY(value);
        } else {
            target.setScaleY(value);
        }
    }

    public static void setTranslationXCompat(View target, float value) {
        if (AnimCompatHelper.enabled) {
            AnimCompatHelper.wrap(target).setTranslationX(value);
        } else {
            target.setTranslationX(value);
        }
    }

    public static void setTranslationYCompat(View target, float value) {
        if (AnimCompatHelper.enabled) {
            AnimCompatHelper.wrap(target).setTranslationY(value);
        } else {
            target.setTranslationY(value);
        }
    }

    public static void setRotationCompat(View target, float value) {
        target.setRotation(value);
    }
}
