// Part of the Heyzap SDK stand-in: the ads of InterstitialAd or IncentivizedAd by tag (not the real SDK).
package com.heyzap.sdk.ads;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;

/**
 * Ads by tag, answered on the main looper. fetch gives onAvailable(tag) once HeyzapAds was started with a publisher
 * id and the tag is not empty, else onFailedToFetch(tag). display of an available tag gives onShow then onHide and
 * uses it up; of any other tag onFailedToShow.
 */
class TaggedAds {
    HeyzapAds.OnStatusListener listener;
    final Set<String> available = new HashSet<String>();

    void fetch(final String tag) {
        post(new Runnable() {
            @Override
            public void run() {
                boolean ok = HeyzapAds.isStarted() && !TextUtils.isEmpty(tag);
                if (ok) {
                    available.add(tag);
                }
                if (listener != null) {
                    if (ok) {
                        listener.onAvailable(tag);
                    } else {
                        listener.onFailedToFetch(tag);
                    }
                }
            }
        });
    }

    void display(final String tag) {
        final boolean shown = available.remove(tag);
        post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (shown) {
                    listener.onShow(tag);
                } else {
                    listener.onFailedToShow(tag);
                }
            }
        });
        if (shown) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onHide(tag);
                    }
                }
            });
        }
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
