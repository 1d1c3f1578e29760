/*
 * Checks that a request listener writes the request and caller of each started, succeeded or
 * failed request into its perf state, and that a cancellation alone records nothing. Robolectric
 * supplies the Android classes the image request needs.
 */
package app.ads2;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.facebook.fresco.ui.common.ImagePerfState;
import com.facebook.imagepipeline.request.ImageRequest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The image-perf request listener records the started and the finished request in its load state. */
@RunWith(RobolectricTestRunner.class)
public class ReportingListenerTest {

    @Test
    public void recordsTheRequestOnStartSuccessAndFailure() {
        ImagePerfState state = new ImagePerfState();
        // The clock supplier always gives 5, so timings do not vary between runs.
        ReportingListener listener = new ReportingListener(() -> 5L, state);
        ImageRequest first = ImageRequest.fromUri("http://127.0.0.1/a.png");
        ImageRequest second = ImageRequest.fromUri("http://127.0.0.1/b.png");
        Object caller = new Object();

        // A cancellation for a request that never started leaves the state without a request.
        listener.onRequestCancellation("0");
        assertNull(state.snapshot().getImageRequest());
        listener.onRequestStart(first, caller, "1", false);
        assertSame(first, state.snapshot().getImageRequest());
        assertSame(caller, state.snapshot().getCallerContext());
        // Success and failure each replace the recorded request with the one they are given, even
        // when it differs from the started request.
        listener.onRequestSuccess(second, "2", false);
        assertSame(second, state.snapshot().getImageRequest());
        listener.onRequestFailure(first, "3", new RuntimeException(), false);
        assertSame(first, state.snapshot().getImageRequest());
    }
}
