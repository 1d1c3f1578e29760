/*
 * Forwards image request events into one shared ImagePerfState: start, success and failure each
 * read the clock and store the request, start also stores the caller context, and cancellation
 * only reads the clock.
 */
package app.ads2;

import com.facebook.common.time.MonotonicClock;
import com.facebook.fresco.ui.common.ImagePerfState;
import com.facebook.imagepipeline.listener.BaseRequestListener;
import com.facebook.imagepipeline.request.ImageRequest;

/**
 * Load listener that records the request into a shared load state whenever a load starts,
 * succeeds or fails.
 */
public final class ReportingListener extends BaseRequestListener {
    /**
     * Constructed from an ImagePerfState and cast back to it in every callback.
     */
    public final Object state;
    /**
     * Must be a MonotonicClock, because each callback casts it before calling now().
     */
    public Object clock;

    public ReportingListener(MonotonicClock clock, ImagePerfState state) {
        this.state = state;
        this.clock = clock;
    }

    /**
     * Stores the failed request in the state, replacing whatever request was stored before.
     */
    @Override
    public final void onRequestFailure(ImageRequest request, String str, Throwable th, boolean flag) {
        ImagePerfState loadState = (ImagePerfState) this.state;
        ((MonotonicClock) clock).now();
        loadState.getClass();
        loadState.setImageRequest(request);
        loadState.getClass();
        loadState.getClass();
    }

    /**
     * Adds nothing to the base class behaviour.
     */
    @Override
    public final void onUltimateProducerReached(String str, String str2, boolean flag) {
        super.onUltimateProducerReached(str, str2, flag);
    }

    /**
     * Unlike the other outcomes, cancellation leaves the stored request and caller context as they
     * were.
     */
    @Override
    public final void onRequestCancellation(String str) {
        ImagePerfState loadState = (ImagePerfState) this.state;
        ((MonotonicClock) clock).now();
        loadState.getClass();
        loadState.getClass();
    }

    @Override
    public final void onRequestSuccess(ImageRequest request, String str, boolean flag) {
        ImagePerfState loadState = (ImagePerfState) this.state;
        ((MonotonicClock) clock).now();
        loadState.getClass();
        loadState.setImageRequest(request);
        loadState.getClass();
        loadState.getClass();
    }

    /**
     * Called per request, so each start replaces both the request and the caller context held in
     * the shared state.
     */
    @Override
    public final void onRequestStart(ImageRequest request, Object obj, String str, boolean flag) {
        ImagePerfState loadState = (ImagePerfState) this.state;
        ((MonotonicClock) clock).now();
        loadState.getClass();
        loadState.setImageRequest(request);
        // The start also stores the caller's context object next to the request.
        loadState.setCallerContext(obj);
        loadState.getClass();
        loadState.getClass();
    }
}
