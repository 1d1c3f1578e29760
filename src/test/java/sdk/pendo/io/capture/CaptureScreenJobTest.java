/*
 * Checks the order of a screen capture job, using a fake capturer set on PendoInternal. The
 * capturer is prepared, then captures on the given activity, and then the job's listener runs and
 * reads the bitmap and view tree that ScreenshotProcessor kept.
 */
package sdk.pendo.io.capture;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import sdk.pendo.io.PendoInternal;
import sdk.pendo.io.screencapture.ScreenCaptureCallback;
import sdk.pendo.io.screencapture.ScreenCapturer;
import sdk.pendo.io.screenshot.ScreenshotProcessor;

/** Guides: a capture hands tree and bitmap to the processor, then tells its listener. */
@RunWith(RobolectricTestRunner.class)
public class CaptureScreenJobTest {

    @After
    public void defaultCapturer() {
        // The capturer is process-wide, so each test ends by putting back a WindowDrawCapturer;
        // otherwise the fake below would reach later tests.
        PendoInternal.setScreenCapturer(new ScreenCapturer.WindowDrawCapturer());
    }

    @Test
    public void captureReachesProcessorThenListener() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // One root view, which matches the view tree length of 1 expected below.
        HashSet<View> roots = new HashSet<>();
        roots.add(new FrameLayout(activity));
        Bitmap shot = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        List<String> calls = new ArrayList<>();
        PendoInternal.setScreenCapturer(new ScreenCapturer() {
            @Override public void prepare() { calls.add("prepare"); }
            @Override public void capture(Activity a, ScreenCaptureCallback callback) {
                calls.add("capture " + (a == activity));
                // Returns the fixed 4 by 4 bitmap straight away, inside the capture call.
                callback.onBitmapReady(shot);
            }
        });
        // The listener logs whether the processor's last bitmap is that same object, and the
        // length of the last view tree.
        new CaptureScreenJob(() -> calls.add("captured " + (ScreenshotProcessor.getLastBitmap() == shot)
                + " " + ScreenshotProcessor.getLastViewTree().length())).execute(activity, roots);

        // Polls: idles the main looper and sleeps 20 ms until three calls are logged, for at most
        // 100 rounds (about 2 s). If the calls never come, the assertion fails and shows the
        // partial list.
        for (int i = 0; i < 100 && calls.size() < 3; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(List.of("prepare", "capture true", "captured true 1"), calls);
    }
}
