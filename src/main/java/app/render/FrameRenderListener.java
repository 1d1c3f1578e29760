/*
 * Forwards each about-to-render video frame notification to the player's event emitter as a
 * FrameAboutToBeRendered event carrying the two time values j and j2 in the order received; the
 * format and media format are not forwarded.
 */
package app.render;

import android.media.MediaFormat;

import com.bitmovin.media3.common.Format;
import com.bitmovin.media3.exoplayer.video.VideoFrameMetadataListener;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.core.source.PlayerAdapter;

import ci.c;

public final class FrameRenderListener implements VideoFrameMetadataListener {
    public final PlayerAdapter owner;

    public FrameRenderListener(PlayerAdapter playerAdapter) {
        this.owner = playerAdapter;
    }

    @Override
    public final void onVideoFrameAboutToBeRendered(long j, long j2, Format format, MediaFormat mediaFormat) {
        PlayerAdapter playerAdapter = this.owner;
        c.r(playerAdapter, "this$0");
        c.r(format, "<anonymous parameter 2>");
        playerAdapter.eventEmitter.emit(new PlayerEvent.FrameAboutToBeRendered(j, j2));
    }
}
