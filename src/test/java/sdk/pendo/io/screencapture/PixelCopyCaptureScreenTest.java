/*
 * With Robolectric's native graphics, lays out an activity with red content at 100 by 100 and sets
 * it as ErrorReporter's current activity. It also builds a blue 10 by 10 view as a second layer.
 * PixelCopyCaptureScreen gets both layers and a target bitmap. The test waits for the completion
 * callback, then checks that the target shows the red window with the blue layer over its top-left
 * corner.
 */
package sdk.pendo.io.screencapture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import sdk.pendo.io.lifecycle.ErrorReporter;
import sdk.pendo.io.views.ViewHierarchy;

/** Guides: a capture copies the window's pixels, draws the other layers over them, completes the request. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PixelCopyCaptureScreenTest {

    @Test
    public void windowCopiedThenLayersDrawnOver() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout content = new FrameLayout(activity);
        content.setBackgroundColor(Color.RED);
        activity.setContentView(content);
        View decor = activity.getWindow().getDecorView();
        // EXACTLY 100 for both width and height, so measure and layout give the decor a 100 by 100
        // frame that matches the target bitmap.
        int exactly100 = View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY);
        decor.measure(exactly100, exactly100);
        decor.layout(0, 0, 100, 100);
        ErrorReporter.getInstance().setCurrentActivity(activity);

        View overlay = new View(activity);
        overlay.setBackgroundColor(Color.BLUE);
        // The overlay is laid out but never attached, so only its own 0 to 10 frame counts: pixel
        // (5,5) lies inside it and (50,50) outside.
        overlay.layout(0, 0, 10, 10);

        Bitmap target = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        AtomicReference<Bitmap> completed = new AtomicReference<>();
        // Layers go decor first, then overlay, so the overlay is drawn last and gives the blue at
        // (5,5).
        new PixelCopyCaptureScreen(Arrays.asList(new ViewHierarchy.Layer(decor), new ViewHierarchy.Layer(overlay)),
                target, completed::set).captureScreenToBitmap();
        // Polls up to 200 rounds of a looper idle plus a 10 ms sleep, until the callback has
        // stored a bitmap.
        for (int i = 0; i < 200 && completed.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The callback receives the very target bitmap that was passed in.
        assertSame(target, completed.get());
        assertEquals(Color.BLUE, target.getPixel(5, 5));
        assertEquals(Color.RED, target.getPixel(50, 50));
    }
}
