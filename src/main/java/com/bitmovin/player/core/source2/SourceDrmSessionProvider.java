package com.bitmovin.player.core.source2;

import com.bitmovin.media3.common.MediaItem;
import com.bitmovin.media3.exoplayer.drm.DrmSessionManager;
import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.core.drm2.DrmSessionManagerProvider;
import com.bitmovin.player.core.events.SourceEventEmitter2;
import com.bitmovin.player.core.source.ManifestSources;
import com.bitmovin.player.core.source.PlaybackSource;
import com.bitmovin.player.core.state.StateStore2;

import app.integration.DeferredValueSupplier;

/**
 * Chooses the DRM session manager for one source id and hands it to media sources through
 * get(MediaItem).
 */
public final class SourceDrmSessionProvider implements MediaSourceRequest {
    public final DrmSessionManagerProvider drmSessionManagerProvider;
    public final SourceEventEmitter2 eventEmitter;
    public final PlayerConfig playerConfig;
    public final StateStore2 playbackSessionStore;
    public final ManifestSources sourceProvider;
    public final String sourceId;

    public SourceDrmSessionProvider(String str, PlayerConfig playerConfig, StateStore2 stateStore2, ManifestSources manifestSources, DrmSessionManagerProvider drmSessionManagerProvider, SourceEventEmitter2 sourceEventEmitter2) {
        ci.c.r(str, "sourceId");
        ci.c.r(playerConfig, "playerConfig");
        ci.c.r(stateStore2, "playbackSessionStore");
        ci.c.r(manifestSources, "sourceProvider");
        ci.c.r(drmSessionManagerProvider, "drmSessionManagerProvider");
        ci.c.r(sourceEventEmitter2, "eventEmitter");
        this.sourceId = str;
        this.playerConfig = playerConfig;
        this.playbackSessionStore = stateStore2;
        this.sourceProvider = manifestSources;
        this.drmSessionManagerProvider = drmSessionManagerProvider;
        this.eventEmitter = sourceEventEmitter2;
    }

    /**
     * The deferred manager (that of a DRM source of the playlist, DeferredValueSupplier kind 2) is
     * tried only when the player's tweaks ask for a DRM session for clear sources and this source
     * has no DRM config. An Info event is emitted only when that yields a manager. Every other
     * case, including a null from the supplier, falls back to
     * drmSessionManagerProvider.getDrmSessionManager.
     */
    @Override
    public final DrmSessionManager getDrmSessionManager() {
        DrmSessionManager drmSessionManager;
        // The looked-up source is dereferenced whenever DRM is enabled. Otherwise it is passed
        // straight to create.
        PlaybackSource playbackSource = this.sourceProvider.getSourcesByName(this.sourceId);
        // Built on every call but invoked only in the branch below.
        DeferredValueSupplier deferredValueSupplier = new DeferredValueSupplier(this, 2);
        if (this.playerConfig.tweaksConfig.useDrmSessionForClearSources && playbackSource.getConfig().drmConfig == null) {
            drmSessionManager = (DrmSessionManager) deferredValueSupplier.invoke();
        } else {
            drmSessionManager = null;
        }
        if (drmSessionManager != null) {
            this.eventEmitter.emit(new SourceEvent.Info());
        }
        // The provider's manager is only created when no other one was built
        return drmSessionManager == null ? this.drmSessionManagerProvider.getDrmSessionManager(playbackSource) : drmSessionManager;
    }

    /**
     * The media item is ignored, so every item of this source gets the same manager decision.
     */
    @Override
    public final DrmSessionManager get(MediaItem mediaItem) {
        return getDrmSessionManager();
    }
}
