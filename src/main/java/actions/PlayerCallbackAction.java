/*
 * Links a renderer's metadata to a playlist window before the engine's listeners receive it.
 * Arguments come untyped through the three-argument AdPlaybackHost contract and are cast here:
 * metadata to Metadata, time and index to Number.
 */
package actions;

import com.bitmovin.media3.common.C;
import com.bitmovin.media3.common.Metadata;
import com.bitmovin.media3.common.Timeline;
import com.bitmovin.media3.exoplayer.source.MediaSource;
import com.bitmovin.player.core.exoplayer.DefaultPlaybackEngine;
import com.bitmovin.player.core.metadata.MetadataListener;

import kotlin.Unit;
import listeners.AdPlaybackHost;

/**
 * Called by the metadata renderers with (decoded metadata, its time in seconds, the renderer's
 * index): finds the window of the period that renderer reads (else the current window) and hands
 * the metadata to every metadata callback of the engine.
 */
public final class PlayerCallbackAction implements AdPlaybackHost {
    public final DefaultPlaybackEngine engine;
    public final int kind;

    public PlayerCallbackAction(DefaultPlaybackEngine engine, int kind) {
        this.engine = engine;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object metadata, Object timeSeconds, Object rendererIndex) {
        MediaSource.MediaPeriodId periodId = engine.analyticsCollector.n(((Number) rendererIndex).intValue());
        // Stays null when the period is no longer in the current timeline, and listeners then get
        // a null window.
        Integer windowIndex = null;
        if (periodId != null) {
            Timeline timeline = engine.getCurrentTimeline();
            // A period UID missing from the current timeline gives C.INDEX_UNSET, which leaves the
            // window null.
            int periodIndex = timeline.getIndexOfPeriod(periodId.periodUid);
            if (periodIndex != C.INDEX_UNSET) {
                // A fresh Period is filled only to read its window index.
                windowIndex = timeline.getPeriod(periodIndex, new Timeline.Period()).windowIndex;
            }
        } else {
            // The served media library reports no renderer's reading period (nothing calls the
            // tracker's a()), so the window that plays now stands in for it.
            windowIndex = engine.getCurrentWindowIndex();
        }
        // Every listener gets the same Metadata and time; the time is read with doubleValue, so
        // any Number type is accepted.
        for (Object callback : engine.metadataCallbacks) {
            ((MetadataListener) callback).onMetadataAtWindow((Metadata) metadata, ((Number) timeSeconds).doubleValue(), windowIndex);
        }
        return Unit.INSTANCE;
    }
}
