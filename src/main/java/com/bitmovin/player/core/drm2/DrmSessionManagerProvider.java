/*
 * Picks a DRM session manager for a playback source by its DrmConfig: with no config it returns
 * DRM_UNSUPPORTED, with keepDrmSessionsAlive false it builds a fresh manager on every call, and
 * with it true it looks the manager up in the shared cache, building, wrapping, preparing and
 * storing one on a miss. createDrmSessionManager does the building: it picks a ClearKey or
 * Widevine license callback, configures a DefaultDrmSessionManager builder from the config and
 * player tweaks, and applies a stored offline license when there is one.
 */
package com.bitmovin.player.core.drm2;

import android.content.Context;

import com.bitmovin.media3.common.util.Util;
import com.bitmovin.media3.exoplayer.drm.DefaultDrmSessionManager;
import com.bitmovin.media3.exoplayer.drm.DrmSessionManager;
import com.bitmovin.media3.exoplayer.drm.MediaDrmCallback;
import com.bitmovin.player.api.TweaksConfig;
import com.bitmovin.player.api.deficiency.exception.UnsupportedDrmException;
import com.bitmovin.player.api.drm.ClearKeyConfig;
import com.bitmovin.player.api.drm.DrmConfig;
import com.bitmovin.player.api.drm.WidevineConfig;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.offline.OfflineSourceConfig;
import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.core.datasource.EventEmitterAdapters;
import com.bitmovin.player.core.drm.ClearKeyDrmCallback;
import com.bitmovin.player.core.drm.DrmProvider;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.helper.DrmLicenseManager;
import com.bitmovin.player.core.source.PlaybackSource;
import com.bitmovin.player.core.source.PlayerConfigService;
import com.mylocaltv.kmph.R;

import java.util.LinkedHashMap;
import java.util.UUID;

import callbacks.SourceRequestCallback;
import callbacks.SourceRequestWrapper;

import runtime.KotlinHelpers;

import support.DrmSessionKey;

/**
 * provides DRM related entities for a Playback Source.
 */
public final class DrmSessionManagerProvider implements DrmSessionManagerSource {
    /**
     * Shared store of reused managers; this class reads and writes its managers map directly
     * rather than through methods.
     */
    public final DrmSessionManagerCache drmSessionManagerCache;
    public final Context context;
    public final PlayerConfigService configService;
    public final EventEmitter2 eventEmitter;

    public DrmSessionManagerProvider(DrmSessionManagerCache drmSessionManagerCache, Context context, PlayerConfigService configService, EventEmitter2 eventEmitter) {
        KotlinHelpers.checkNotNullParameter(drmSessionManagerCache, "drmSessionManagerCache");
        KotlinHelpers.checkNotNullParameter(context, "context");
        KotlinHelpers.checkNotNullParameter(configService, "configService");
        KotlinHelpers.checkNotNullParameter(eventEmitter, "eventEmitter");
        this.drmSessionManagerCache = drmSessionManagerCache;
        this.context = context;
        this.configService = configService;
        this.eventEmitter = eventEmitter;
    }

    /**
     * Builds a new, uncached manager on each call. A null DrmConfig fails both instanceof tests,
     * so it ends in UnsupportedDrmException just like an unsupported config type.
     */
    public final DefaultDrmSessionManager createDrmSessionManager(PlaybackSource source) {
        // Any throwable, checked or not, is rethrown unchanged by sneakyThrow, so this method
        // needs no throws clause.
        try {
            SourceConfig v = source.getConfig();
            DrmConfig drmConfig = v.drmConfig;
            MediaDrmCallback callback;
            if (drmConfig instanceof ClearKeyConfig) {
                callback = new ClearKeyDrmCallback((ClearKeyConfig) drmConfig);
            } else {
                if (!(drmConfig instanceof WidevineConfig)) {
                    throw new UnsupportedDrmException();
                }
                // The Widevine callback gets a user agent derived from the app name, the source's
                // event emitter adapted by EventEmitterAdapters, the player's network config and a
                // request callback wrapping the source.
                callback = DrmLicenseManager.createDrmCallback(drmConfig, Util.getUserAgent(this.context, this.context.getString(R.string.app_name)), EventEmitterAdapters.createEventAdapter(source.getSourceEventEmitter()), this.configService.getPlayerConfig().networkConfig, new SourceRequestCallback(new SourceRequestWrapper(source), 0));
            }

            DefaultDrmSessionManager.Builder builder = new DefaultDrmSessionManager.Builder();
            UUID uuid = drmConfig.uuid;
            DrmProvider drmProvider = new DrmProvider(source.getDeficiencyService(), drmConfig);
            // Fails with NullPointerException on a null UUID before the builder is given it.
            uuid.getClass();
            builder.setUuidAndExoMediaDrmProvider(uuid, drmProvider);
            TweaksConfig tweaks = this.configService.getPlayerConfig().tweaksConfig;
            // Either tweak alone enables DRM sessions for clear content on the two track types
            // passed.
            if (tweaks.useDrmSessionForClearPeriods || tweaks.useDrmSessionForClearSources) {
                builder.setUseDrmSessionsForClearContent(2, 1);
            }
            builder.setMultiSession(true);
            DefaultDrmSessionManager manager = builder.build(callback);
            // Only offline sources carrying a non-null drmKey switch the manager to mode 0 with
            // that license and emit an info event; every other source gets the manager unchanged.
            if (v instanceof OfflineSourceConfig) {
                byte[] offlineLicense = ((OfflineSourceConfig) v).drmKey;
                if (offlineLicense != null) {
                    manager.setMode(0, offlineLicense);
                    PlayerEvent.Info info = new PlayerEvent.Info("Using offline license key for playback.");
                    this.eventEmitter.emit(info);

                }
            }

            return manager;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }
    @Override
    public final DrmSessionManager getDrmSessionManager(PlaybackSource source) {
        DrmSessionManager manager;
        KotlinHelpers.checkNotNullParameter(source, "source");
        SourceConfig sourceConfig = source.getConfig();
        DrmConfig drmConfig = sourceConfig.drmConfig;
        // Stays null when the source has no DRM config, which routes to DRM_UNSUPPORTED; areEqual
        // tolerates the null.
        Boolean multiSession = null;
        if (drmConfig != null) {
            multiSession = drmConfig.keepDrmSessionsAlive;
        }

        if (KotlinHelpers.areEqual(multiSession, Boolean.TRUE)) {

            String urlKey;
            boolean multiSessionKey;
            boolean multiSession_;
            DrmSessionManagerCache cache = this.drmSessionManagerCache;
            cache.getClass();
            KotlinHelpers.checkNotNullParameter(drmConfig, "drmConfig");
            // The key combines UUID, license URL and keepDrmSessionsAlive, which is always true on
            // this branch, so a later source gets the cached manager only when its key equals a
            // stored one; a source with another license URL gets its own entry.
            LinkedHashMap sessions = cache.managers;
            multiSessionKey = drmConfig.keepDrmSessionsAlive;
            UUID uu = drmConfig.uuid;
            urlKey = drmConfig.licenseUrl;
            manager = (DrmSessionManager)sessions.get(new DrmSessionKey(uu, urlKey, multiSessionKey));
            String message = manager != null ? "Reusing DRM session." : "No DRM session to reuse, creating new one.";
            PlayerEvent.Info info = new PlayerEvent.Info(message);
            this.eventEmitter.emit(info);

            if (manager == null) {
                // Cached managers are always the tracking wrapper around a freshly built
                // DefaultDrmSessionManager.
                manager = new TrackingDrmSessionManager(this.createDrmSessionManager(source));
                multiSession_ = drmConfig.keepDrmSessionsAlive;
                // Looks the key up again after building; a present entry raises
                // IllegalStateException instead of being overwritten.
                if (((TrackingDrmSessionManager)sessions.get(new DrmSessionKey(uu, urlKey, multiSession_))) != null) {
                    throw new IllegalStateException("drm session manager already present for this config.");
                }

                // Prepared once, before being stored, so every cached manager is already prepared
                // when reused; the uncached branch below returns its manager without this call.
                manager.prepare();
                multiSession_ = drmConfig.keepDrmSessionsAlive;
                sessions.put(new DrmSessionKey(uu, urlKey, multiSession_), manager);
            }
        } else if (KotlinHelpers.areEqual(multiSession, Boolean.FALSE)) {
            manager = this.createDrmSessionManager(source);
        } else {
            manager = DrmSessionManager.DRM_UNSUPPORTED;
        }

        return manager;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
