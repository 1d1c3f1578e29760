/*
 * Registers an ExoPlayerErrorListener on the engine when built and removes it on dispose. It holds
 * the player-wide error handler and a disposed flag for that listener to read. findSourceForError
 * maps an engine error to the deficiency service of the source that raised it. It does so through
 * the error's media period, the engine's current timeline and a lookup by source id.
 */
package com.bitmovin.player.core.source;

import com.bitmovin.media3.common.Timeline;
import com.bitmovin.media3.exoplayer.ExoPlaybackException;
import com.bitmovin.media3.exoplayer.source.MediaSource.MediaPeriodId;
import com.bitmovin.player.base.internal.Disposable;
import com.bitmovin.player.core.callbacks.DeficiencyService;
import com.bitmovin.player.core.callbacks.ErrorHandler;
import com.bitmovin.player.core.exoplayer.PlaybackEngine;
import com.bitmovin.player.core.exoplayer.TimelineExtensions;

public final class SourceErrorHandler implements Disposable {
    public final ErrorHandler deficiencyService;
    /**
     * Set by dispose and read by the listener, so errors that arrive after dispose are ignored.
     */
    public boolean disposed;
    public final ExoPlayerErrorListener errorListener;
    public final PlaybackEngine exoPlayer;
    public final ManifestSources sourceProvider;

    public SourceErrorHandler(ErrorHandler deficiencyService, PlaybackEngine exoPlayer, ManifestSources sourceProvider) {
        ci.c.r(deficiencyService, "deficiencyService");
        ci.c.r(exoPlayer, "exoPlayer");
        ci.c.r(sourceProvider, "sourceProvider");
        this.deficiencyService = deficiencyService;
        this.exoPlayer = exoPlayer;
        this.sourceProvider = sourceProvider;
        ExoPlayerErrorListener exoPlayerErrorListener = new ExoPlayerErrorListener(this);
        this.errorListener = exoPlayerErrorListener;
        // Registration happens in the constructor, so the handler listens from the moment it
        // exists until dispose.
        exoPlayer.addPlayerListener(exoPlayerErrorListener);
    }

    @Override // com.bitmovin.player.base.internal.Disposable
    public void dispose() {
        this.disposed = true;
        this.exoPlayer.removePlayerListener(this.errorListener);
    }

    public final DeficiencyService findSourceForError(ExoPlaybackException error) {
        // The timeline is read at lookup time, and the media period id is resolved against it to
        // get a source id.
        Timeline currentTimeline = this.exoPlayer.getCurrentTimeline();
        MediaPeriodId mediaPeriodId = error.mediaPeriodId;
        String sourceId = mediaPeriodId == null ? null : TimelineExtensions.getSourceId(currentTimeline, mediaPeriodId);
        // Null whenever the error has no media period or the timeline gives no id; the listener
        // then skips the source report.
        if (sourceId == null) {
            return null;
        }
        PlaybackSource alternateSourcesByName = this.sourceProvider.getAlternateSourcesByName(sourceId);
        // A source id that no registered source carries also gives null.
        if (alternateSourcesByName != null) {
            return alternateSourcesByName.getDeficiencyService();
        }
        return null;
    }
}
