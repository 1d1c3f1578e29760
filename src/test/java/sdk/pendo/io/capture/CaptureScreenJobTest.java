package sdk.pendo.io.capture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import sdk.pendo.io.PendoInternal;
import sdk.pendo.io.screencapture.ScreenCaptureCallback;
import sdk.pendo.io.screencapture.ScreenCapturer;
import sdk.pendo.io.screenshot.ScreenshotProcessor;

/** In-app guides (issue 17 job 3): a screen capture hands the screen's view tree and bitmap to the screenshot processor, then tells its listener. */
@RunWith(RobolectricTestRunner.class)
public class CaptureScreenJobTest {

    @After
    public void defaultCapturer() {
        PendoInternal.setScreenCapturer(new ScreenCapturer.WindowDrawCapturer());
    }

    @Test
    public void captureReachesProcessorThenListener() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        root.addView(new TextView(activity));
        activity.setContentView(root);

        Bitmap shot = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        List<String> calls = new ArrayList<>();
        PendoInternal.setScreenCapturer(new ScreenCapturer() {
            @Override public void prepare() { calls.add("prepare"); }
            @Override public void capture(Activity a, ScreenCaptureCallback callback) {
                calls.add("capture " + (a == activity));
                callback.onBitmapReady(shot);
            }
        });
        AtomicInteger captured = new AtomicInteger();
        HashSet<View> roots = new HashSet<>();
        roots.add(root);
        new CaptureScreenJob(() -> {
            calls.add("captured " + (ScreenshotProcessor.getLastBitmap() == shot));
            captured.incrementAndGet();
        }).execute(activity, roots);

        for (int i = 0; i < 100 && captured.get() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(List.of("prepare", "capture true", "captured true"), calls);
        JSONArray tree = ScreenshotProcessor.getLastViewTree();
        assertEquals(1, tree.length());
        assertSame(shot, ScreenshotProcessor.getLastBitmap());
        assertTrue(captured.get() == 1);
    }
}
