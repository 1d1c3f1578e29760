/*
 * Drives PdfAnimationController against a PDFView under Robolectric, advancing the main looper by
 * fixed times so that each animation runs to its end. Each animation changes one offset, or the
 * zoom, while the view counts page loads and snaps. The scroll handle shows and later hides. The
 * tests read those counters, the offsets and the controller's animating and animator fields. From
 * them they check what happens on start, on cancel by a newer animation, on an explicit stop and
 * on finish.
 */
package pdf.animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The PDF view's scroll and zoom animations under Robolectric's main looper. */
@RunWith(RobolectricTestRunner.class)
public class PdfAnimationTest {

    private static void run(long ms) {
        // idleFor advances the looper clock and runs every task that falls due, animation frames
        // included, so 500 ms is enough for each animation to finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void scrollAndZoomAnimationsMoveTheViewAndLoadPages() {
        PDFView view = new PDFView(RuntimeEnvironment.getApplication());
        DefaultScrollHandle handle = new DefaultScrollHandle(RuntimeEnvironment.getApplication());
        view.setScrollHandle(handle);
        view.r(10f, 20f, false);
        PdfAnimationController controller = new PdfAnimationController(view);

        // Runs from x 10, the offset set just before, to 300.
        controller.animateToX(10f, 300f);
        run(500);
        assertEquals(300f, view.getCurrentXOffset(), 0.01f);
        assertEquals(20f, view.getCurrentYOffset(), 0f);   // the other axis is held
        assertTrue(view.pageLoadsByOffset > 0);
        assertTrue(view.pagesLoaded > 0);
        assertFalse(controller.animating);

        // a new animation cancels the running one, which still loads its pages
        controller.animateToY(20f, 400f);
        int loadedBefore = view.pagesLoaded;
        // Starts from wherever the cancelled animation left y, so the offset does not jump.
        controller.animateToY(view.getCurrentYOffset(), -100f);
        assertTrue(view.pagesLoaded > loadedBefore);
        run(500);
        assertEquals(-100f, view.getCurrentYOffset(), 0.01f);
        assertEquals(300f, view.getCurrentXOffset(), 0f);

        assertEquals(View.VISIBLE, handle.getVisibility());
        controller.animateZoom(0f, 0f, 1f, 2f);
        run(500);
        assertEquals(2f, view.getZoom(), 0.001f);
        // Zooming from 1 to 2 around (0, 0) doubles the x offset of 300 to 600.
        assertEquals(600f, view.getCurrentXOffset(), 0.5f);  // zoomed around the origin
        // One snap in total after three animations, so only the zoom animation led to a snap.
        assertEquals(1, view.pageSnaps);
        run(1000);                                           // the handle hides a second after
        assertEquals(View.INVISIBLE, handle.getVisibility());
    }

    @Test
    public void stopAnimationCancelsAndFinishesTheScroller() {
        PDFView view = new PDFView(RuntimeEnvironment.getApplication());
        PdfAnimationController controller = new PdfAnimationController(view);
        controller.animateToX(0f, 1000f);
        // Stopping right after the start leaves x short of 1000 and clears animator. Idling
        // afterwards then moves nothing.
        controller.stopAnimation();
        float stoppedAt = view.getCurrentXOffset();
        run(500);
        assertEquals(stoppedAt, view.getCurrentXOffset(), 0f);
        assertTrue(stoppedAt < 1000f);
        assertEquals(null, controller.animator);
        // The String constructor gives a controller whose toString is the name in braces.
        assertEquals("Name{}", new PdfAnimationController("Name").toString());
    }
}
