/*
 * Emulates scale and translation on old Android by attaching a zero-length, fill-after Animation
 * to a view and rebuilding its matrix on each frame. wrap keeps one helper per view in a weak map
 * and makes a new one when the view's current animation is no longer that helper. The setters
 * store a value and invalidate the view so that applyTransformation runs again.
 */
package app.ads;

import android.graphics.Matrix;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

/**
 * Below API 11 a View has no scale or translation properties: a fill-after animation on the view applies them.
 */
public final class AnimCompatHelper extends Animation {
    public static final boolean enabled = Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB;
    private static final WeakHashMap<View, AnimCompatHelper> PROXIES = new WeakHashMap<View, AnimCompatHelper>();

    private final WeakReference<View> view;
    private float scaleX = 1f;
    private float scaleY = 1f;
    private float translationX;
    private float translationY;

    public static AnimCompatHelper wrap(View view) {
        AnimCompatHelper proxy = PROXIES.get(view);
        // If something else has replaced the view's animation, the old helper no longer draws, so
        // a new one is attached with its values back at identity.
        if (proxy == null || proxy != view.getAnimation()) {
            proxy = new AnimCompatHelper(view);
            PROXIES.put(view, proxy);
        }
        return proxy;
    }

    private AnimCompatHelper(View view) {
        setDuration(0);
        setFillAfter(true);
        view.setAnimation(this);
        this.view = new WeakReference<View>(view);
    }

    public void setScaleX(float value) {
        scaleX = value;
        invalidate();
    }

    public void setScaleY(float value) {
        scaleY = value;
        invalidate();
    }

    public void setTranslationX(float value) {
        translationX = value;
        invalidate();
    }

    public void setTranslationY(float value) {
        translationY = value;
        invalidate();
    }

    private void invalidate() {
        View target = view.get();
        if (target != null) {
            target.invalidate();
        }
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        View target = view.get();
        if (target != null) {
            Matrix matrix = t.getMatrix();
            // Scales about the view's center and then adds the translation; e.g. scale 2 on a
            // 100x50 view keeps the point (50, 25) in place.
            matrix.setScale(scaleX, scaleY, target.getWidth() / 2f, target.getHeight() / 2f);
            matrix.postTranslate(translationX, translationY);
        }
    }
}
