// Stand-in for the ironSource SDK's com.ironsource.mediationsdk.model.Placement (not the real SDK).
package com.ironsource.mediationsdk.model;

/**
 * The placement a reward was earned on.
 */
public class Placement {
}
