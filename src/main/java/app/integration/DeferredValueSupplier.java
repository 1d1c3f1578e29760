/*
 * Packs several no-argument callbacks into one class. The constructor fixes a target object and a
 * kind. Each invoke casts the target to the type that its kind expects and computes that kind's
 * value. Target and kind must be paired as the switch expects, or the cast throws
 * ClassCastException. No state is kept beyond the two fields, so each call reads its target
 * afresh.
 */
package app.integration;

import com.bitmovin.player.core.audiotracks.AudioTrackIdStorage;
import com.bitmovin.player.core.exoplayer.ExoPlayerConfig;
import com.bitmovin.player.core.offline.OfflineFilesKt;
import com.bitmovin.player.core.offline2.SimpleCacheRegistry;
import com.bitmovin.player.core.offline3.OfflineDrmLicenseTask;
import com.bitmovin.player.core.source.PlaybackSource;
import com.bitmovin.player.core.source2.MediaPeriodRegistry;
import com.bitmovin.player.core.source2.SourceDrmSessionProvider;

import textoutput.TextOutputCallback;

/**
 * Zero-argument lambdas of several classes in one class (the release build merged them); kind
 * picks the body. Written so far: 2, the DRM session manager a clear source of a
 * source2.SourceDrmSessionProvider shares: that of the first source of the playlist (in the
 * store's order) with a DRM config, null when none has one; 3, a period of a
 * source2.MediaPeriodRegistry asking to continue loading (the registry's listener is told,
 * onSourceReset); 4, the cache of an offline3.OfflineDrmLicenseTask's content (the one its
 * downloads fill, over the content's data folder); 6, the playback engine's TTML region
 * workaround flag, read from the engine's config on each call; 7, the next id of an
 * audiotracks.AudioTrackIdStorage (its counter as a string, counted up).
 */
public final class DeferredValueSupplier implements TextOutputCallback {
    public final Object target;
    public final int kind;

    public DeferredValueSupplier(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 2: {
                SourceDrmSessionProvider provider = (SourceDrmSessionProvider) target;
                // Walks the playlist's source ids in stored order and looks each one up by name,
                // so the first DRM-configured source wins; ids with no source are skipped.
                for (String sourceId : provider.playbackSessionStore.getPlaybackState().sourceIds.getValue()) {
                    PlaybackSource source = provider.sourceProvider.getSourcesByName(sourceId);
                    if (source != null && source.getConfig().drmConfig != null) {
                        return provider.drmSessionManagerProvider.getDrmSessionManager(source);
                    }
                }
                // Reached for an empty playlist, or when no source carries a DRM config.
                return null;
            }
            case 3:
                // A wrapped period of the registry asked to continue loading: the registry's
                // listener is told.
                ((MediaPeriodRegistry) target).listener.onSourceReset();
                return zm.v_2.a;
            case 4:
                return SimpleCacheRegistry.INSTANCE.getCache(
                        OfflineFilesKt.dataFile(((OfflineDrmLicenseTask) target).offlineContent));
            case 6:
                // Read on every call, so a later change to the config is seen by the next caller.
                return ((ExoPlayerConfig) target).shouldApplyTtmlRegionWorkaround;
            case 7:
                // Post-increment: with nextId at 3 this returns "3" and leaves 4, so each call
                // hands out a new id.
                return String.valueOf(((AudioTrackIdStorage) target).nextId++);
            default:
                throw new UnsupportedOperationException("DeferredValueSupplier kind " + kind + " is not written yet");
        }
    }
}
