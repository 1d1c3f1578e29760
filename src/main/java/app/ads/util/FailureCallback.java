/*
 * Failure listener whose handling is picked by the kind set in the constructor, with target cast
 * to the type that kind expects. Each branch turns the exception into a numeric report or a logged
 * warning sent through the target's own objects.
 */
package app.ads.util;

import android.support.v4.media.p_2;
import android.util.Log;

import com.google.ads.interactivemedia.pal.NonceLoaderException;
import com.google.android.gms.internal.cast.t_2;
import com.google.android.gms.internal.pal.oe_2;
import com.google.android.gms.internal.pal.tc_2;

import logging.CastLogger;
import tasks.FailureListener;

public final class FailureCallback implements FailureListener {

    public final int kind;
    public final Object target;

    public FailureCallback(Object target, int addressKind) {
        this.kind = addressKind;
        this.target = target;
    }

    @Override
    public final void onFailure(Exception e) {
        switch (kind) {
            case 0: {
                NonceRequestTracker tracker = (NonceRequestTracker) target;
                if (e instanceof NonceLoaderException) {
                    // A NonceLoaderException supplies its own code in f; any other exception is
                    // reported with code 100, and both are tagged with oe_2.v0.
                    tracker.reporter.report(((NonceLoaderException) e).f, oe_2.v0);
                } else {
                    // NonceLoader did not throw NonceLoaderException
                    tracker.reporter.report(100, oe_2.v0);
                }
                break;
            }
            case 1: {
                // Couldn't store SessionState
                CastLogger logger = t_2.i;
                Object [] objArray = new Object[0];
                // Logs a warning with the exception attached, using the shared logger's tag and an
                // empty argument array, then passes 100 to the target's b.
                Log.w(logger.tag, logger.format("Fail to store SessionState", objArray), e);
                ((t_2) target).b(100);
                break;
            }
            default: {
                // Restores the interrupt flag, which was cleared when InterruptedException was
                // thrown, so later code on this thread can see it; then reports 2025 with -1L and
                // the exception.
                if (e instanceof InterruptedException) {
                    Thread.currentThread().interrupt();
                }
                ((tc_2) ((p_2) target).c_3).c(2025, -1L, e);
                break;
            }
        }
    }
}
