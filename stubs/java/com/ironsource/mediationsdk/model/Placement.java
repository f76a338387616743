// Stand-in for the ironSource SDK's com.ironsource.mediationsdk.model.Placement (not the real SDK).
package com.ironsource.mediationsdk.model;

/**
 * The placement a reward was earned on.
 */
public class Placement {
    private final String placementName;

    public Placement(String placementName) {
        this.placementName = placementName;
    }

    public String getPlacementName() {
        return placementName;
    }
}
