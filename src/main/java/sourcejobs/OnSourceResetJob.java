/*
 * A suspendable job that asks its owner's buffer update service to collect once, and finishes when
 * that collection completes. invoke makes a fresh copy through create and starts it from the
 * beginning. invokeSuspend is the resumable body, and label records how far it got.
 */
package sourcejobs;

import com.bitmovin.player.core.source2.MediaSourceStateAggregator;
import com.google.android.gms.internal.cast.p1_2;

/**
 * Coroutine body launched when a source's period asks to continue loading (the listener's
 * onSourceReset): it has the source's buffer state collected anew, suspending until that is done.
 */
public final class OnSourceResetJob extends fn.h_2 implements ln.p_2<Object, Object, Object> {
    public final MediaSourceStateAggregator owner;
    /**
     * 0 before the collect call and 1 once it has been made; any other value means it was resumed
     * without being started.
     */
    public int label;

    public OnSourceResetJob(MediaSourceStateAggregator owner, dn.d_2 continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final dn.d_2 create(Object obj, dn.d_2 continuation) {
        // Each invoke gets its own instance bound to the same owner, so runs never share a label.
        return new OnSourceResetJob(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((OnSourceResetJob) create(coroutineScope, (dn.d_2) continuation)).invokeSuspend(zm.v_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutineSuspended = en.a_2.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                p1_2.H(result);
                // The label is set to 1 before collect runs. If collect suspends, the later
                // resumption enters case 1 and completes instead of collecting a second time.
                this.label = 1;
                // Returning the suspended marker hands control back to the caller; the job is
                // resumed later through this same object, which was passed in as the continuation.
                if (this.owner.bufferUpdateService.collect(this) == coroutineSuspended) {
                    return coroutineSuspended;
                }
                break;
            case 1:
                p1_2.H(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return zm.v_2.a;
    }
}
