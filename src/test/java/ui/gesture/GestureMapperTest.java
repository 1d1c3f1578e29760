/*
 * Sends synthetic up events straight to GestureMapper's callbacks on a 1000 by 2000 PagerView and
 * collects what it emits. A tap near the left edge gives LEFT then START, a tap near the top gives
 * TOP, and a central tap gives nothing. Only the long upward fling gives a swipe, and a long press
 * gives a hold.
 */
package ui.gesture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import org.robolectric.RuntimeEnvironment;
import com.urbanairship.android.layout.view.PagerView;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import property.EdgeLocation;
import property.SwipeDirection;

/** Pager gestures: edge taps, a vertical fling and a long press become gesture events. */
@RunWith(RobolectricTestRunner.class)
public class GestureMapperTest {

    private static MotionEvent at(float x, float y) {
        // The down time, event time and meta state are all 0; only the coordinates change from
        // call to call.
        return MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0);
    }

    @Test
    public void edgeTapsSwipesAndHolds() {
        PagerView pager = new PagerView(RuntimeEnvironment.getApplication());
        List<Object> events = new ArrayList<>();
        GestureMapper mapper = new GestureMapper(pager, e -> events.add(e));
        // Until this layout the pager is 0 by 0, so the edge regions have no size.
        pager.layout(0, 0, 1000, 2000); // built at 0 x 0: the layout sizes the regions

        mapper.onSingleTapConfirmed(at(100, 1000));
        assertEquals(Arrays.asList(new TapGesture(EdgeLocation.LEFT), new TapGesture(EdgeLocation.START)), events);
        events.clear();
        // y=100 of 2000 is in the top region, and x=500 is in no side region, so TOP is the only
        // event.
        mapper.onSingleTapConfirmed(at(500, 100));
        assertEquals(Arrays.asList(new TapGesture(EdgeLocation.TOP)), events);
        events.clear();
        mapper.onSingleTapConfirmed(at(500, 1000));
        assertTrue(events.isEmpty());

        // 500 px up swipes; 100 px or sideways: nothing
        mapper.onFling(at(500, 1500), at(500, 1000), 0, -3000);
        mapper.onFling(at(500, 1500), at(500, 1400), 0, -3000);
        mapper.onFling(at(100, 1000), at(900, 1000), 3000, 0);
        assertEquals(Arrays.asList(new SwipeGesture(SwipeDirection.UP)), events);
        events.clear();

        mapper.onLongPress(at(500, 1000));
        assertEquals(Arrays.asList(new HoldGesture(1)), events);
        assertTrue(mapper.longPressed);
    }
}
