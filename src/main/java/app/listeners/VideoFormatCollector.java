/*
 * On each emitted value, which it ignores, reads the player's current video format. When a format
 * is present, it maps the format to a VideoQuality using the config of the active source and
 * dispatches it to the source store as the playback video quality.
 */
package app.listeners;

import com.bitmovin.media3.common.Format;
import com.bitmovin.player.api.media.video.quality.VideoQuality;
import com.bitmovin.player.core.media.quality.VideoQualityMapper;
import com.bitmovin.player.core.state.PlayerAction;
import com.bitmovin.player.core.state.StateStore2;
import com.bitmovin.player.core.source3.VideoQualityTracker;

import dn.d_2;
import zm.v_2;
import flow.i_2;

public final class VideoFormatCollector implements i_2 {
    public final VideoQualityTracker player;

    public VideoFormatCollector(VideoQualityTracker videoQualitySelection) {
        this.player = videoQualitySelection;
    }

    @Override
    public final Object emit(Object value, d_2 continuation) {
        VideoQualityTracker videoQualitySelection = this.player;
        Format o = videoQualitySelection.exoPlayer.getVideoFormat();
        // With no current video format nothing is dispatched, and the stored playback quality
        // stays as it was.
        if (o != null) {
            StateStore2 store = videoQualitySelection.sourceStore;
            // The active source id chooses which source's config the mapper uses to build the
            // quality.
            String selectedSourceId = (String) store.getStore().activeSourceId.getValue();
            VideoQuality quality = VideoQualityMapper.createVideoQuality(o, videoQualitySelection.sourceProvider.getSourcesByName(selectedSourceId).getConfig());
            store.dispatch(new PlayerAction.SetPlaybackVideoQuality(quality));
        }
        return v_2.a;
    }
}
