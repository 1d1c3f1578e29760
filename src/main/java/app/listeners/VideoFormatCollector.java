package app.listeners;

import com.bitmovin.media3.common.Format;
import com.bitmovin.player.api.media.video.quality.VideoQuality;
import com.bitmovin.player.core.media.quality.r_2;
import com.bitmovin.player.core.state.m_2;
import com.bitmovin.player.core.state.n_2;
import com.bitmovin.player.core.source3.w_2;

import dn.d_2;
import zm.v_2;
import flow.i_2;

/**
 * On each emission, turns the current video format into a quality for the selected source and
 * stores it.
 */
public final class VideoFormatCollector implements i_2 {
    public final w_2 player;

    public VideoFormatCollector(w_2 videoQualitySelection) {
        this.player = videoQualitySelection;
    }

    @Override
    public final Object emit(Object value, d_2 continuation) {
        w_2 videoQualitySelection = this.player;
        // The emitted value itself is unused; the format is read fresh, and nothing is stored when
        // it is null.
        Format o = videoQualitySelection.f0.o();
        if (o != null) {
            n_2 store = videoQualitySelection.f;
            // The selected source id chooses which source's V() data r_2.a uses to build the
            // quality.
            String selectedSourceId = (String) store.p().c.getValue();
            VideoQuality quality = r_2.a(o, videoQualitySelection.s.a(selectedSourceId).V());
            store.a(new m_2.g_2(quality));
        }
        return v_2.a;
    }
}
