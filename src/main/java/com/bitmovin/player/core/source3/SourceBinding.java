/*
 * Ties one source id to a SourceStore2, a TrackChangeObserver and the shared PlaybackEngine by
 * keeping a SourceAnalyticsListener registered on the engine. Registration happens in the
 * constructor and removal in dispose, so the binding receives events from creation until it is
 * disposed.
 */
package com.bitmovin.player.core.source3;

import com.bitmovin.player.base.internal.Disposable;
import com.bitmovin.player.core.exoplayer.PlaybackEngine;
import com.bitmovin.player.core.state.SourceStore2;

public final class SourceBinding implements Disposable {
    public final SourceAnalyticsListener analyticsListener;
    public final String sourceId;
    public final SourceStore2 store;
    public final TrackChangeObserver mediaTrackTranslator;
    public final PlaybackEngine exoPlayer;

    public SourceBinding(String str, SourceStore2 sourceStore2, TrackChangeObserver trackChangeObserver, PlaybackEngine playbackEngine) {
        ci.c.r(str, "sourceId");
        ci.c.r(sourceStore2, "store");
        ci.c.r(trackChangeObserver, "mediaTrackTranslator");
        ci.c.r(playbackEngine, "exoPlayer");
        this.sourceId = str;
        this.store = sourceStore2;
        this.mediaTrackTranslator = trackChangeObserver;
        this.exoPlayer = playbackEngine;
        // The fields are assigned first because the listener reads them through this binding as
        // soon as the engine delivers an event.
        this.analyticsListener = new SourceAnalyticsListener(this);
        this.exoPlayer.addAnalyticsListener(this.analyticsListener);
    }

    @Override
    public final void dispose() {
        this.exoPlayer.removeAnalyticsListener(this.analyticsListener);
    }
}
