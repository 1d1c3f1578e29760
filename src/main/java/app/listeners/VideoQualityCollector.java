package app.listeners;

import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.media.video.quality.VideoQuality;
import com.bitmovin.player.core.source3.w_2;

import dn.d_2;
import zm.v_2;
import flow.i_2;

/**
 * Emits a video-playback-quality-changed event for each new quality, then remembers it.
 */
public final class VideoQualityCollector implements i_2 {
    public final w_2 player;

    public VideoQualityCollector(w_2 videoQualitySelection) {
        this.player = videoQualitySelection;
    }

    @Override
    public final Object emit(Object value, d_2 continuation) {
        VideoQuality videoQuality = (VideoQuality) value;
        w_2 videoQualitySelection = this.player;
        // The event is built from v0 before it is replaced, so it carries the old and new quality
        // in that order.
        videoQualitySelection.A.g(new PlayerEvent.VideoPlaybackQualityChanged(videoQualitySelection.v0, videoQuality));
        videoQualitySelection.v0 = videoQuality;
        return v_2.a;
    }
}
