/*
 * Static flags and the last show time, in milliseconds, shared by the interstitial code paths.
 */
package app.ads;

/**
 * Shared interstitial state.
 */
public final class AdStateHolder {
    public static boolean interstitialShowing = false;
    public static boolean interstitialPending = false;
    // ms
    public static long lastShowTime = 0;
}
