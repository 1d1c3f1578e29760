package app.listeners;

import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.media.video.quality.VideoQuality;
import com.bitmovin.player.core.source3.VideoQualityTracker;

import dn.d_2;
import zm.v_2;
import flow.i_2;

/**
 * Emits a video-playback-quality-changed event for each new quality, then remembers it.
 */
public final class VideoQualityCollector implements i_2 {
    public final VideoQualityTracker player;

    public VideoQualityCollector(VideoQualityTracker videoQualitySelection) {
        this.player = videoQualitySelection;
    }

    @Override
    public final Object emit(Object value, d_2 continuation) {
        VideoQuality videoQuality = (VideoQuality) value;
        VideoQualityTracker videoQualitySelection = this.player;
        // The event is built from the current quality before it is replaced, so it carries the old
        // and new quality in that order.
        videoQualitySelection.eventEmitter.emit(new PlayerEvent.VideoPlaybackQualityChanged(videoQualitySelection.currentVideoQuality, videoQuality));
        videoQualitySelection.currentVideoQuality = videoQuality;
        return v_2.a;
    }
}
