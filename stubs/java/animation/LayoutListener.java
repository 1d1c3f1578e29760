/**
 * Stand-in for the push SDK's layout-change listener under the renamed name animation.LayoutListener,
 * with the one kind the app uses: kind 2, a pager's gesture mapper, whose touch regions are rebuilt
 * from the view's new size at each layout change (TouchRegions keeps its bounds and regions mutable
 * for this).
 */
package animation;

import android.graphics.RectF;
import android.view.View;

import ui.gesture.EdgeRegion;
import ui.gesture.GestureMapper;
import ui.gesture.TouchRegions;

public final class LayoutListener implements View.OnLayoutChangeListener {
    private final Object target;
    private final int kind;

    public LayoutListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (kind != 2) {
            throw new IllegalStateException("layout listener kind " + kind + " is not stood in");
        }
        TouchRegions regions = ((GestureMapper) target).regions;
        RectF bounds = new RectF(0.0F, 0.0F, right - left, bottom - top);
        if (bounds.equals(regions.bounds)) {
            return;
        }
        regions.bounds = bounds;
        regions.topRegion = new EdgeRegion(3, bounds);
        regions.bottomRegion = new EdgeRegion(0, bounds);
        regions.leftRegion = new EdgeRegion(1, bounds);
        regions.rightRegion = new EdgeRegion(2, bounds);
    }
}
