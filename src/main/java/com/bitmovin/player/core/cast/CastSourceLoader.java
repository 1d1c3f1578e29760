/*
 * Turns a PlaylistConfig into a load request for the current cast session. load resolves the start
 * index, autoplay flag and start offset from its arguments, the player config and the active
 * source. It then wraps the converted playlist items and the remote control config in a
 * CastQueueMatcher and launches a CastLoadRequestTask on the media loader's scope.
 * loadCastPlaylist is a static entry point that clears arguments by bit mask and always loads with
 * no explicit index and reload false.
 */
package com.bitmovin.player.core.cast;

import app.cast2.CastLoadRequestTask;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.api.casting.RemoteControlConfig;
import com.bitmovin.player.api.playlist.PlaylistConfig;
import com.bitmovin.player.api.source.Source;
import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.api.source.SourceOptions;
import com.bitmovin.player.api.source.TimelineReferencePoint;
import com.bitmovin.player.core.playback.PlayerFactoryKt;
import com.bitmovin.player.core.source.ManifestSources;
import com.bitmovin.player.core.util.EmptyContainer;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class CastSourceLoader {

    public final PlayerConfig playerConfig;
    public final ManifestSources sourceProvider;

    /**
     * Asked for the current session on every load, so a session started after construction is
     * still found.
     */
    public final com.google.android.gms.cast.framework.CastContext castContext;

    public final CastMediaLoader castMediaLoader;
    public final CastPlayerApi castSourcesMapper;
    
    public CastSourceLoader(PlayerConfig playerConfig, EmptyContainer dependencyCreator, ManifestSources manifestSources, com.google.android.gms.cast.framework.CastContext castContext, CastMediaLoader castMediaLoader,CastPlayerApi castPlayerApi) {
        ci.c.r(playerConfig, "playerConfig");
        ci.c.r(dependencyCreator, "dependencyCreator");
        ci.c.r(manifestSources, "sourceProvider");
        ci.c.r(castContext, "castContext");
        ci.c.r(castMediaLoader, "castMediaLoader");
        ci.c.r(castPlayerApi, "castSourcesMapper");

        this.playerConfig = playerConfig;
        this.sourceProvider = manifestSources;
        this.castContext = castContext;
        this.castMediaLoader = castMediaLoader;
        this.castSourcesMapper = castPlayerApi;
    }

    // Bits 4 and 16 of flags drop autoplay and trimOffset in favour of their defaults.
    public static void loadCastPlaylist(CastSourceLoader loader, PlaylistConfig playlistConfig, double playbackRate, Boolean autoplay,
                                        Double trimOffset, int flags) {
        // Example: flags 4 passes autoplay as null, so load falls back to the configured autoplay;
        // flags 20 nulls both autoplay and trimOffset; flags 0 keeps both.
        loader.load(
            playlistConfig,
            playbackRate,
            (flags & 4) != 0 ? null : autoplay,
            null,
            (flags & 16) != 0 ? null : trimOffset,
            false);
    }

    /**
     * Does nothing when there is no cast session. A null index selects the current source's
     * position in the playlist. The load request is only started when the session is connected.
     */
    public final void load(PlaylistConfig playlistConfig, double playbackRate, Boolean autoplay, Integer index, Double trimOffset, boolean reload) {

        ci.c.r(playlistConfig, "playlistConfig");

        // May be null, in which case indexOf finds nothing and the source-based offset fallback is
        // skipped.
        Source currentSource = this.sourceProvider.getActiveSource();

        com.google.android.gms.cast.framework.CastSession castSession = CastSessionKt.getCastSession(this.castContext);

        if (castSession == null) {
            return;
        }

        List items = PlayerFactoryKt.toInternalSources(playlistConfig);

        PlayerConfig playerconfig = this.playerConfig;

        RemoteControlConfig remoteControlConfig = playerconfig.remoteControlConfig;

        // Example: a null autoplay with autoplay enabled in the playback config gives true, while
        // an explicit false wins over the config.
        boolean isAutoplay = autoplay != null ? autoplay : playerconfig.playbackConfig.isAutoplayEnabled;

        int startIndex;

        if (index != null) {
            startIndex = index;
        } else {
            List sources = playlistConfig.sources;
            // Falls back to the first item when the current source is not in the playlist.
            startIndex = sources.indexOf(currentSource);
            // Example: an active source third in the playlist gives 2; an active source missing
            // from it gives -1, which is reset to 0.
            if (startIndex < 0) {
                startIndex = 0;
            }
        }

        // Without an explicit offset, the current source's start offset is reused unless it is relative to the end.
        Double renditionOffset = null;
        if (trimOffset != null) {
            renditionOffset = trimOffset;
        } else if (currentSource != null) {
            SourceConfig sourceConfig = currentSource.getConfig();
            SourceOptions options = sourceConfig != null ? sourceConfig.options : null;
            // Example: startOffset 10 with a Start reference point gives 10; with an End reference
            // point the offset stays null.
            if (options != null && options.timelineReferencePoint != TimelineReferencePoint.End) {
                renditionOffset = options.startOffset;
            }
        }

        CastMediaLoader castMediaLoader = this.castMediaLoader;

        ci.c.r(remoteControlConfig, "remoteControlConfig");

        // The matcher uses the media loader's own dependencyCreator, not the one passed to this
        // class's constructor.
        EmptyContainer emptyContainer = castMediaLoader.dependencyCreator;

        CastQueueMatcher queueMatcher = new CastQueueMatcher(items, remoteControlConfig, emptyContainer);

        // A session that exists but is not connected gets nothing sent and no retry from this
        // method.
        if (castSession.isConnected()) {
            CastLoadRequestTask castLoadRequestTask = new CastLoadRequestTask(castMediaLoader, castSession, reload, queueMatcher, startIndex, playbackRate, isAutoplay, renditionOffset);

            // The first argument is ignored, and the continuation is handed straight to the task's
            // suspending execute.
            Function2<Object, Continuation<? super Unit>, Object> sendLoadRequest = (scope, continuation) -> castLoadRequestTask.execute(continuation);
            r.c.j(castMediaLoader.scope, null, 0, sendLoadRequest, 3);
        }
    }

}
