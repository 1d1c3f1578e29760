/*
 * Event that carries one MediaMetadata. When ListenerSet invokes it, it casts the object to
 * Player.Listener and calls onMediaMetadataChanged, so it fails with any other listener type.
 */
package app.media.compat;

import com.bitmovin.media3.common.MediaMetadata;
import com.bitmovin.media3.common.Player;
import com.bitmovin.media3.common.util.ListenerSet;

public final class MetadataChangedEvent implements ListenerSet.Event {
    public final MediaMetadata mediaMetadata;

    public MetadataChangedEvent(MediaMetadata mediaMetadata) {
        this.mediaMetadata = mediaMetadata;
    }

    @Override // com.bitmovin.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        Player.Listener listener = (Player.Listener) obj;
        listener.onMediaMetadataChanged(this.mediaMetadata);
    }
}
