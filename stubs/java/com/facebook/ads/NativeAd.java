// Stand-in for the Facebook Audience Network SDK's com.facebook.ads.NativeAd (not the real SDK).
package com.facebook.ads;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

/**
 * One ad of a NativeAdsManager batch: its texts and images are built from the placement id and
 * its place in the batch. A registered view logs an impression and turns taps into clicks.
 */
public class NativeAd implements Ad {
    private final String placementId;
    private final int index;
    private AdListener listener;

    NativeAd(String placementId, int index) {
        this.placementId = placementId;
        this.index = index;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Fixed texts from id and index, unlike the SDK's server-sent ones.
     */
    public String getAdTitle() {
        return placementId + " #" + (index + 1);
    }

    public String getAdSubtitle() {
        return "Ad " + (index + 1) + " of placement " + placementId;
    }

    public String getAdCallToAction() {
        return "Install Now";
    }

    public Image getAdIcon() {
        return new Image("https://adserver.example/res/1/" + placementId + "_icon.png");
    }

    public Image getAdCoverImage() {
        return new Image("https://adserver.example/res/1/" + placementId + "_cover.png");
    }

    public void registerViewForInteraction(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAdClicked(NativeAd.this);
                }
            }
        });
        // The impression is posted at once here, even if the view is never shown.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onLoggingImpression(NativeAd.this);
                }
            }
        });
    }

    /**
     * Downloads the image off the main thread and sets it on the view; a failed download leaves
     * the view as it was.
     */
    public static void downloadAndDisplayImage(final Image image, final ImageView view) {
        if (image == null || view == null) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    InputStream in = new URL(image.url).openStream();
                    final Bitmap bitmap;
                    try {
                        bitmap = BitmapFactory.decodeStream(in);
                    } finally {
                        in.close();
                    }
                    if (bitmap != null) {
                        view.post(new Runnable() {
                            @Override
                            public void run() {
                                view.setImageBitmap(bitmap);
                            }
                        });
                    }
                } catch (Exception e) {
                    // the SDK leaves the view empty when the image cannot be fetched
                }
            }
        }).start();
    }

    public static class Image {
        private final String url;

        Image(String url) {
            this.url = url;
        }
    }
}
