/*
 * Runnable that bundles nine one-shot actions selected by kind. Kinds 0 through 7 are explicit,
 * and every other value falls through to clearing the floating listener button's dialog fragment.
 * Kind 1 always throws IllegalStateException, so running it fails the calling thread. Kinds 2 and
 * 3 reset the current thread's priority to 0, and kind 2 also logs a CHANGE_THREAD_PRIORITY
 * marker. Kinds 4 and 5 both log the same bridgeless loading-end marker.
 */
package app.cast2;

import com.bitmovin.player.casting.BitmovinCastManager;
import com.facebook.react.bridge.ReactMarker;
import com.facebook.react.bridge.ReactMarkerConstants;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

import java.util.concurrent.atomic.AtomicInteger;

import sdk.pendo.io.actions.GuideTapOnManager;
import sdk.pendo.io.views.listener.FloatingListenerButton;

public final class IndexedTask implements Runnable {
    public final int kind;

    public IndexedTask(final int n) {
        this.kind = n;
    }

    @Override
    public final void run() {
        // The static field reads below only make sure the owning classes are initialized.
        switch (this.kind) {
            case 0:
                // Kind 0 calls e() on the result of BitmovinCastManager.b().
                BitmovinCastManager.b().e();
                return;
            case 1:
                throw new IllegalStateException("Unsupported Bitmovin Player UI used. Please use any Bitmovin Player UI 3.x.");
            case 2:
                final int queueState = com.facebook.react.p_2.B;
                // setThreadPriority acts on the calling thread, and 0 is Android's default thread
                // priority.
                android.os.Process.setThreadPriority(0);
                ReactMarker.logMarker(ReactMarkerConstants.CHANGE_THREAD_PRIORITY, "js_default");
                return;
            case 3:
                final int queueStateAgain = com.facebook.react.p_2.B;
                // Kind 3 matches kind 2 but logs no marker.
                android.os.Process.setThreadPriority(0);
                return;
            case 4:
                final AtomicInteger counter = com.facebook.react.runtime.a0_2.x;
                ReactMarker.logMarker(ReactMarkerConstants.REACT_BRIDGELESS_LOADING_END, 1);
                return;
            case 5:
                final AtomicInteger counterAgain = com.facebook.react.runtime.a0_2.x;
                // Kind 5 is identical to kind 4.
                ReactMarker.logMarker(ReactMarkerConstants.REACT_BRIDGELESS_LOADING_END, 1);
                return;
            case 6:
                final int receiverState = AlarmManagerSchedulerBroadcastReceiver.a;
                // Kind 6 has no other effect.
                return;
            case 7:
                GuideTapOnManager.b();
                return;
            // Covers kind 8 and any value outside 0 to 7, including negative ones.
            default: {
                FloatingListenerButton.clearDialogFragment();
            }
        }
    }
}
