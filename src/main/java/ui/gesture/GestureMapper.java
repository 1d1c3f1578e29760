/*
 * Turns touches on a PagerView into gesture events sent to one listener function. It serves as the
 * callback of its own GestureDetector, so onFling reports vertical swipes, onLongPress reports
 * holds and onSingleTapConfirmed reports taps on the edges of a TouchRegions built from the view's
 * size and layout direction. Touches reach these callbacks only through the detector.
 */
package ui.gesture;

import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.urbanairship.UALog;
import com.urbanairship.android.layout.view.PagerView;

import java.util.ArrayList;
import java.util.List;

import animation.LayoutListener;
import bridge.ViewUtils;
import collections.CollectionUtils;
import kotlin.jvm.functions.Function1;
import property.EdgeLocation;
import property.SwipeDirection;
import util.ListUtils;

public final class GestureMapper extends GestureDetector.SimpleOnGestureListener {

    public static final int DEFAULT_FLAG = 0;

    public final TouchRegions regions;
    public final Function1<Object, Object> listener;
    public boolean longPressed;

    public final GestureDetector detector;

    public GestureMapper(PagerView view, Function1<Object, Object> listener) {
        this.listener = listener;
        // The size is read at construction (before layout it is 0 x 0, which leaves every edge
        // region empty) and again by the layout listener at each layout change.
        this.regions = new TouchRegions(
            new RectF(0.0F, 0.0F, view.getWidth(), view.getHeight()),
            ViewUtils.isRtl(view)
        );
        this.detector = new GestureDetector(view.getContext(), this);
        view.addOnLayoutChangeListener(new LayoutListener(this, 2));
    }

    /**
     * The detector hands this value back for ACTION_DOWN; true lets a caller that returns it keep
     * receiving the gesture's later events, which flings and taps need.
     */
    @Override
    public final boolean onDown(MotionEvent e) {
        return true;
    }

    /** Handles a fling gesture on the view. */
    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2,
                                 float velocityX, float velocityY) {
        UALog.w("PagerGestureMapper - mapSwipe: " + e1 + ", " + e2 + ", " + velocityX + ", " + velocityY);
        SwipeDirection direction;
        // If either event has more than one pointer, no swipe is reported.
        if (e1.getPointerCount() <= 1 && e2.getPointerCount() <= 1) {
            float startX = e1.getX();
            float startY = e1.getY();
            float endX = e2.getX();
            float endY = e2.getY();
            double dx = endX - startX;
            double distance = Math.sqrt((float) Math.pow(dx, 2) + (float) Math.pow(endY - startY, 2));
            // Moves under 120 pixels are dropped; a drag from (100, 500) to (100, 300) measures
            // 200 and goes on.
            if (!(distance < 120.0)) {
                // Swipe angle in degrees, 90 pointing up and 270 pointing down.
                double radians = (float) Math.atan2(startY - endY, dx) + Math.PI;
                // The added pi and 180 degrees sum to 360, so the modulo returns atan2's angle in
                // 0 to 360: that drag gives atan2(200, 0) = 90 degrees, while the reverse drag
                // gives -90, which becomes 270.
                double angle = (radians * 180 / Math.PI + 180) % 360;
                // Only 15 degrees either side of vertical count; other angles send nothing.
                if (angle >= 75.0 && angle <= 105.0) {
                    direction = SwipeDirection.UP;
                } else if (angle >= 255.0 && angle <= 285.0) {
                    direction = SwipeDirection.DOWN;
                } else {
                    direction = null;
                }
            } else {
                direction = null;
            }
        } else {
            direction = null;
        }

        if (direction != null) {
            listener.invoke(new SwipeGesture(direction));
        }

        return true;
    }

    /** Handles a long press on the view. */
    @Override
    public final void onLongPress(MotionEvent e) {
        this.longPressed = true;
        GestureEvent result = new HoldGesture(1);
        listener.invoke(result);
    }

    /** Handles a tap on the view, which can produce multiple gesture events. */
    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        int x = (int) e.getX();
        int y = (int) e.getY();
        TouchRegions regions = this.regions;
        List edges;
        // Regions are tried top, bottom, left, right and the first hit wins, so a point on a
        // shared diagonal goes to top or bottom; the central box matches none and sends nothing.
        if (regions.topRegion.contains(x, y)) {
            edges = ListUtils.listOf(EdgeLocation.TOP);
        } else if (regions.bottomRegion.contains(x, y)) {
            edges = ListUtils.listOf(EdgeLocation.BOTTOM);
        } else if (regions.leftRegion.contains(x, y)) {
            // A left tap yields LEFT plus START in left-to-right layouts or END in right-to-left
            // ones; right taps mirror this.
            edges = ListUtils.listOfAll(new EdgeLocation[]{
                EdgeLocation.LEFT, !regions.rtl ? EdgeLocation.START : EdgeLocation.END});
        } else if (regions.rightRegion.contains(x, y)) {
            edges = ListUtils.listOfAll(new EdgeLocation[]{
                EdgeLocation.RIGHT, regions.rtl ? EdgeLocation.START : EdgeLocation.END});
        } else {
            edges = null;
        }

        if (edges != null) {
            Iterable iterable = (Iterable) edges;
            ArrayList<TapGesture> events = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(iterable, 10));
            for (EdgeLocation location : (Iterable<EdgeLocation>) iterable) {
                events.add(new TapGesture(location));
            }

            for (TapGesture event : events) {
                listener.invoke(event);
            }
        }

        return true;
    }
}
