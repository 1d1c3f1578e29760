/*
 * Keeps the state store's playback video quality tied to the playback engine for as long as the
 * tracker lives. Construction stores its collaborators, creates a scope from the ScopeProvider and
 * registers a VideoQualityAnalyticsListener with the engine. It then passes the scope, with a
 * TrackFlowWatcher and a TrackStateCollector each given this tracker, to r.c.j. dispose sets
 * isDisposed, removes the listener and passes the scope to ci.c.m.
 */
package com.bitmovin.player.core.source3;

import com.bitmovin.player.api.media.video.quality.VideoQuality;
import com.bitmovin.player.base.internal.Disposable;
import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.exoplayer.PlaybackEngine;
import com.bitmovin.player.core.source.ManifestSources;
import com.bitmovin.player.core.state.StateStore2;

import app.listeners.TrackFlowWatcher;
import app.listeners.TrackStateCollector;

public final class VideoQualityTracker implements Disposable {
    public final VideoQualityAnalyticsListener analyticsListener;
    public final wn.b0_2 coroutineScope;
    public VideoQuality currentVideoQuality;
    public final EventEmitter2 eventEmitter;
    public final PlaybackEngine exoPlayer;
    public boolean isDisposed;
    public final ManifestSources sourceProvider;
    public final StateStore2 sourceStore;

    public VideoQualityTracker(ScopeProvider scopeProvider, ManifestSources sourceProvider, StateStore2 sourceStore, EventEmitter2 eventEmitter, PlaybackEngine exoPlayer) {
        // Fields are assigned before this is handed to the listener, which reads sourceStore,
        // sourceProvider and isDisposed through it.
        this.sourceStore = sourceStore;
        this.sourceProvider = sourceProvider;
        this.eventEmitter = eventEmitter;
        this.exoPlayer = exoPlayer;
        this.coroutineScope = scopeProvider.createScope(null);
        VideoQualityAnalyticsListener videoQualityAnalyticsListener = new VideoQualityAnalyticsListener(this);
        this.analyticsListener = videoQualityAnalyticsListener;
        exoPlayer.addAnalyticsListener(videoQualityAnalyticsListener);
        r.c.j(this.coroutineScope, null, 0, new TrackFlowWatcher(this), 3);
        r.c.j(this.coroutineScope, null, 0, new TrackStateCollector(this), 3);
    }

    @Override // com.bitmovin.player.base.internal.Disposable
    public final void dispose() {
        // The flag is set first so that a format change arriving during or after removal is still
        // ignored by the listener.
        this.isDisposed = true;
        this.exoPlayer.removeAnalyticsListener(this.analyticsListener);
        ci.c.m(this.coroutineScope, null);
    }
}
