package gesture;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.uimanager.DisplayMetricsHolder;
import com.facebook.react.uimanager.RootView;
import core.ViewState;
import delegate.HandlerDelegate;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GestureHandlersTest {

    /** React's root view: records the touches it is told to cancel. */
    static final class ReactRoot extends FrameLayout implements RootView {
        final List<Integer> startedNativeGestures = new ArrayList<>();

        ReactRoot(Context context) {
            super(context);
        }

        @Override
        public void onChildStartedNativeGesture(View child, MotionEvent event) {
            startedNativeGestures.add(event.getActionMasked());
        }

        @Override
        public void onChildEndedNativeGesture(View child, MotionEvent event) {
        }

        @Override
        public void handleException(Throwable t) {
        }
    }

    /** A handler that records the actions it is handed. */
    static final class RecordingHandler extends ViewState {
        final List<Integer> actions = new ArrayList<>();

        RecordingHandler(int id) {
            handlerId = id;
        }

        @Override
        public void handleTouchEvent(MotionEvent event, MotionEvent source) {
            actions.add(event.getActionMasked());
        }
    }

    private static final BaseHandlerConfigurator CONFIGURATOR = new BaseHandlerConfigurator() {
        @Override
        public HandlerDelegate createDelegate(ViewState widget) {
            return new HandlerDelegate(widget);
        }
    };

    private static MotionEvent touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, x, y, 0);
    }

    @Test
    public void configuredHandlersReceiveTouchesAndTheRootCancelsReactTouches() {
        Context context = RuntimeEnvironment.getApplication();
        DisplayMetricsHolder.initDisplayMetricsIfNotInitialized(context);
        float density = context.getResources().getDisplayMetrics().density;
        ReactRoot reactRoot = new ReactRoot(context);
        FrameLayout wrapped = new FrameLayout(context);
        wrapped.setId(100);
        View button = new View(context);
        button.setId(7);
        wrapped.addView(button, new FrameLayout.LayoutParams(40, 40));
        reactRoot.addView(wrapped);
        reactRoot.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        reactRoot.layout(0, 0, 200, 200);

        HandlerRegistry registry = new HandlerRegistry();
        RelationConfigurator relations = new RelationConfigurator();
        RecordingHandler tap = new RecordingHandler(1);
        RecordingHandler disabled = new RecordingHandler(2);
        JavaOnlyMap tapConfig = JavaOnlyMap.of("enabled", true, "hitSlop", JavaOnlyMap.of("right", 10.0 / density),
                "simultaneousHandlers", JavaOnlyArray.of(2), "waitFor", JavaOnlyArray.of(3, 4));
        CONFIGURATOR.applyConfig(tap, tapConfig);
        relations.applyConfig(tap, tapConfig);
        CONFIGURATOR.applyConfig(disabled, JavaOnlyMap.of("enabled", false));
        for (RecordingHandler handler : new RecordingHandler[] {tap, disabled}) {
            registry.registerHandler(handler);
            registry.attachHandler(7, handler);
        }
        assertEquals(2, registry.getHandlersForViewTag(7).size());
        assertArrayEquals(new int[] {2}, relations.simultaneousMap.get(1));
        assertArrayEquals(new int[] {3, 4}, relations.waitForMap.get(1));
        assertSame(relations, tap.configurator);

        TouchRootHolder root = new TouchRootHolder(registry, wrapped);
        assertSame(reactRoot, root.rootView);
        // 45 is past the 40 px button but within its 10 px right hit slop.
        assertTrue(root.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 45, 10)));
        // The root handler begins with the touch and leaves React's touches alone.
        assertEquals(ViewState.STATE_BEGAN, root.rootHandler.state);
        assertTrue(root.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 45, 10)));
        assertEquals(List.of(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP), tap.actions);
        assertTrue(disabled.actions.isEmpty());
        assertTrue(reactRoot.startedNativeGestures.isEmpty());
        // Outside the slop only the root handler takes the touch; the button's handlers do not.
        root.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 60, 10));
        // Cancelled, the root handler tells React to cancel its touches, once.
        root.rootHandler.cancel();
        root.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 60, 10));
        assertEquals(2, tap.actions.size());
        assertEquals(List.of(MotionEvent.ACTION_CANCEL), reactRoot.startedNativeGestures);
        assertTrue(root.cancelling);
        // The next touch begins it again, as no other handler is active.
        root.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 60, 10));
        assertEquals(ViewState.STATE_BEGAN, root.rootHandler.state);
        assertFalse(root.cancelling);
        root.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 60, 10));

        // Turning a handler off while it records a gesture cancels it on the UI thread.
        root.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 10));
        CONFIGURATOR.applyConfig(tap, JavaOnlyMap.of("enabled", false));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ViewState.STATE_CANCELLED, tap.state);
    }

    @Test
    public void relationsWithBadValuesFailAndKeepTheEarlierLists() {
        RelationConfigurator relations = new RelationConfigurator();
        RecordingHandler handler = new RecordingHandler(5);
        relations.applyConfig(handler, JavaOnlyMap.of("waitFor", JavaOnlyArray.of(1)));
        // A key whose value is not an array fails instead of giving an empty list.
        JavaOnlyMap missing = new JavaOnlyMap();
        missing.putNull("simultaneousHandlers");
        try {
            relations.applyConfig(handler, missing);
            fail("null relation list");
        } catch (NullPointerException expected) {
        }
        // Ids must be numbers.
        try {
            relations.applyConfig(handler, JavaOnlyMap.of("waitFor", JavaOnlyArray.of("x")));
            fail("relation id that is not a number");
        } catch (ClassCastException expected) {
        }
        assertArrayEquals(new int[] {1}, relations.waitForMap.get(5));
        assertNull(relations.simultaneousMap.get(5));
        // A config without the key keeps the list; a later list replaces it.
        relations.applyConfig(handler, new JavaOnlyMap());
        assertArrayEquals(new int[] {1}, relations.waitForMap.get(5));
        relations.applyConfig(handler, JavaOnlyMap.of("waitFor", JavaOnlyArray.of(2.0, 3)));
        assertArrayEquals(new int[] {2, 3}, relations.waitForMap.get(5));
    }
}
