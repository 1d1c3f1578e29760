/*
 * Event that carries a media item and an int reason. When ListenerSet invokes it, it casts the
 * object to Player.Listener and passes both values to onMediaItemTransition, so it fails with any
 * other listener type.
 */
package app.media.compat;

import com.bitmovin.media3.common.MediaItem;
import com.bitmovin.media3.common.Player;
import com.bitmovin.media3.common.util.ListenerSet;

public final class MediaItemTransitionEvent implements ListenerSet.Event {
    public final MediaItem mediaItem;
    public final int reason;

    public MediaItemTransitionEvent(MediaItem mediaItem, int i) {
        this.mediaItem = mediaItem;
        this.reason = i;
    }

    @Override // com.bitmovin.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        Player.Listener listener = (Player.Listener) obj;
        listener.onMediaItemTransition(this.mediaItem, this.reason);
    }
}
