/*
 * Holds the view bounds, a right-to-left flag and four edge regions built from those bounds, which
 * GestureMapper tests for taps.
 */
package ui.gesture;

import android.graphics.RectF;

import ranges.DoubleRange;

public final class TouchRegions {
    public RectF bounds;
    public boolean rtl;
    public EdgeRegion topRegion;
    public EdgeRegion bottomRegion;
    public EdgeRegion leftRegion;
    public EdgeRegion rightRegion;

    static {
        new DoubleRange(75.0D, 105.0D);
        new DoubleRange(255.0D, 285.0D);
    }

    public TouchRegions(RectF bounds, boolean rtl) {
        this.bounds = bounds;
        this.rtl = rtl;
        // Edge codes follow EdgeRegion: 3 top, 0 bottom, 1 left, 2 right; reassigning bounds later
        // does not reshape these regions.
        this.topRegion = new EdgeRegion(3, this.bounds);
        this.bottomRegion = new EdgeRegion(0, this.bounds);
        this.leftRegion = new EdgeRegion(1, this.bounds);
        this.rightRegion = new EdgeRegion(2, this.bounds);
    }

}
