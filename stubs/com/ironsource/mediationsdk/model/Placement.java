package com.ironsource.mediationsdk.model;

/** Plain stand-in (IronSource ads are not rebuilt): the placement a rewarded video was shown for. */
public class Placement {
    private final String placementName;

    public Placement(String placementName) {
        this.placementName = placementName;
    }

    @Override
    public String toString() {
        return placementName;
    }
}
