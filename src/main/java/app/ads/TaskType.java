package app.ads;

/**
 * What a tap on a self interstitial does, by the ad's tasktype: open its task page or open the ad.
 */
public final class TaskType {
    /**
     * These values are compared with the ad's tasktype string, so they must match it exactly.
     */
    public static final String TASK = "task";
    public static final String AD = "ad";
}
