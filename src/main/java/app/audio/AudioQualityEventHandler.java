/*
 * Handles two cast events, picked by handlerKind: 0 treats the event as GetAvailableAudioQualities
 * and calls the target's e(), and any other value treats it as RemoteAudioQualityChanged and
 * returns.
 */
package app.audio;

import com.bitmovin.player.core.events.o;
import com.bitmovin.player.core.events.q_2;
import com.bitmovin.player.core.source3.p_2;
import com.bitmovin.player.core.z0.j_2;
import com.bitmovin.player.event.PrivateCastEvent;

public final class AudioQualityEventHandler implements q_2 {
    public final int handlerKind;
    public final j_2 this$0;

    public AudioQualityEventHandler(j_2 audioQualityTarget, int i) {
        this.handlerKind = i;
        this.this$0 = audioQualityTarget;
    }

    /**
     * handlerKind decides the cast, so each handler must receive only the event class paired with
     * its kind, or the cast throws ClassCastException.
     */
    @Override
    public final void a(o eventEmitterBase) {
        int i = this.handlerKind;
        p_2 audioQualityTarget = this.this$0;
        switch (i) {
            case 0:
                PrivateCastEvent.GetAvailableAudioQualities getAvailableAudioQualities = (PrivateCastEvent.GetAvailableAudioQualities) eventEmitterBase;
                audioQualityTarget.getClass();
                getAvailableAudioQualities.getClass();
                audioQualityTarget.e();
                throw null;
            default:
                PrivateCastEvent.RemoteAudioQualityChanged remoteAudioQualityChanged = (PrivateCastEvent.RemoteAudioQualityChanged) eventEmitterBase;
                audioQualityTarget.getClass();
                remoteAudioQualityChanged.getClass();
                return;
        }
    }
}
