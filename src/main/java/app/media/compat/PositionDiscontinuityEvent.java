/*
 * Event that carries a reason and the old and new positions for Player.Listener callbacks.
 */
package app.media.compat;

import com.bitmovin.media3.common.Player;
import com.bitmovin.media3.common.util.ListenerSet;

public final class PositionDiscontinuityEvent implements ListenerSet.Event {
    public final int reason;
    public final Player.PositionInfo oldPosition;
    public final Player.PositionInfo newPosition;

    public PositionDiscontinuityEvent(int i, Player.PositionInfo positionInfo, Player.PositionInfo positionInfo2) {
        this.reason = i;
        this.oldPosition = positionInfo;
        this.newPosition = positionInfo2;
    }

    @Override // com.bitmovin.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        Player.Listener listener = (Player.Listener) obj;
        int i = this.reason;
        // Each listener receives both callback overloads: first the one-argument form with only
        // the reason, then the three-argument form with both positions.
        listener.onPositionDiscontinuity(i);
        listener.onPositionDiscontinuity(this.oldPosition, this.newPosition, i);
    }
}
