package i3;

import com.bitmovin.player.core.events.EventEmitterBase;
import com.bitmovin.player.core.events.EventHandler;
import com.bitmovin.player.core.media.quality.CastVideoQualityTracker;
import com.bitmovin.player.event.PrivateCastEvent;

/**
 * The two cast-event handlers of a media.quality.CastVideoQualityTracker, picked by kind (the video
 * counterpart of app.audio.AudioQualityEventHandler): 0 for the receiver's available video
 * qualities, any other kind for a video quality change on the receiver. The tracker reads its
 * current quality from the receiver's last player state, so a change needs no bookkeeping here,
 * and the available-qualities event carries no list in this code, so there is none to take over;
 * each handler only checks that it got its event.
 */
public final class d_2 implements EventHandler<PrivateCastEvent> {
    public final CastVideoQualityTracker tracker;
    public final int kind;

    public d_2(CastVideoQualityTracker tracker, int kind) {
        this.tracker = tracker;
        this.kind = kind;
    }

    @Override
    public void handle(EventEmitterBase event) {
        if (kind == 0) {
            PrivateCastEvent.GetAvailableVideoQualities request = (PrivateCastEvent.GetAvailableVideoQualities) event;
        } else {
            PrivateCastEvent.RemoteVideoQualityChanged change = (PrivateCastEvent.RemoteVideoQualityChanged) event;
        }
    }
}
