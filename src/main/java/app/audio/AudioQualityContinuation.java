/*
 * Holds the resume state for a suspended call of d_2.e: invokeSuspend saves the result, sets the
 * sign bit of resumeLabel and calls d_2.e again with this same object.
 */
package app.audio;

import fn.c;

public final class AudioQualityContinuation extends c {
    public int resumeLabel;
    public Object result;
    public final com.bitmovin.player.core.z0.d_2 this$0;

    public AudioQualityContinuation(com.bitmovin.player.core.z0.d_2 audioQualityStore, dn.d_2 continuation) {
        super(continuation);
        this.this$0 = audioQualityStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeLabel |= Integer.MIN_VALUE;
        return com.bitmovin.player.core.z0.d_2.e(this.this$0, this);
    }
}
