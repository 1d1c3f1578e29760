/*
 * Relays the timeline that a wrapped source's delegate reports. The registry is updated first,
 * under its own lock. Then the wrapper's listener is told, and finally the player's caller, each
 * with the wrapper as the source.
 */
package silence;

import com.bitmovin.media3.common.Timeline;
import com.bitmovin.media3.exoplayer.source.MediaSource;
import com.bitmovin.player.core.source2.WrappedMediaSource;

/**
 * The caller a {@link WrappedMediaSource} prepares its delegate with. A timeline the delegate
 * reports is kept in the wrapper's period registry and passed to the wrapper's listener, then
 * handed to the player's own caller as the wrapper's, so the player only ever sees the wrapper.
 * {@code kind} is the release build's marker of this job; 1 is the only one used.
 */
public final class InternalCaller implements MediaSource.MediaSourceCaller {
    public final WrappedMediaSource source;
    public final MediaSource.MediaSourceCaller caller;
    public final int kind;

    public InternalCaller(WrappedMediaSource source, MediaSource.MediaSourceCaller caller, int kind) {
        this.source = source;
        this.caller = caller;
        this.kind = kind;
    }

    @Override
    public void onSourceInfoRefreshed(MediaSource mediaSource, Timeline timeline) {
        // Writing under the registry's monitor pairs with other code that synchronizes on it, so
        // that code sees the new timeline. Storing it before either notification means both
        // notified parties can already read it back.
        synchronized (source.registry) {
            source.registry.timeline = timeline;
        }
        source.listener.onSourceTimelineChanged(source, timeline);
        // The incoming mediaSource argument is dropped, and the wrapper is reported in its place.
        caller.onSourceInfoRefreshed(source, timeline);
    }
}
