/*
 * Bridges OfflineSourceConfig and OfflineSourceConfigSurrogate: a copies eighteen config fields
 * into a surrogate and encodes it with the surrogate's serializer, while b decodes a surrogate and
 * rebuilds the config from it. The two directions do not mirror each other. b derives the URL and
 * type through SourceResolver, turns the stored path strings back into File objects, and takes the
 * persistent-poster flag and the start offset from the options container. The descriptor comes
 * from the surrogate serializer, so the wire format is the surrogate's.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.offline.OfflineSourceConfig;
import com.bitmovin.player.api.source.SourceOptions;
import com.bitmovin.player.api.source.SourceType;

import java.io.File;

import app.surrogate.SourceOptionsContainer;

import surrogate.OfflineSourceConfigSurrogate;

public final class OfflineSourceConfigSerializer implements go.c {
    public static final OfflineSourceConfigSerializer instance = new OfflineSourceConfigSerializer();
    public static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;

    static {
        descriptor = OfflineSourceConfigSurrogate.Companion.serializer().getDescriptor();
    }

    private OfflineSourceConfigSerializer() {
    }

    @Override
    public void a(io.d_2 encoder, Object value) {
        OfflineSourceConfig offlineSource = (OfflineSourceConfig) value;
        ci.c.r(encoder, "encoder");
        ci.c.r(offlineSource, "value");
        // cacheDirectory and stateFile are handed over as File objects; the surrogate serializer
        // later writes the separate strings cacheDirectoryPath and stateFilePath at indices 18 and
        // 19.
        final OfflineSourceConfigSurrogate surrogate = new OfflineSourceConfigSurrogate(offlineSource.url, offlineSource.type, offlineSource.options, offlineSource.title, offlineSource.description, offlineSource.posterSource, offlineSource.isPosterPersistent, offlineSource.subtitleTracks, offlineSource.thumbnailTrack, offlineSource.drmConfig, offlineSource.vrConfig, offlineSource.videoCodecPriority, offlineSource.audioCodecPriority, offlineSource.metadata, offlineSource.drmKey, offlineSource.isRestrictedToOffline, offlineSource.cacheDirectory, offlineSource.stateFile);
        encoder.p(OfflineSourceConfigSurrogate.Companion.serializer(), surrogate);
    }

    @Override
    public Object b(io.c decoder) {
        ci.c.r(decoder, "decoder");
        OfflineSourceConfigSurrogate sourceSurrogate = (OfflineSourceConfigSurrogate) decoder.A(OfflineSourceConfigSurrogate.Companion.serializer());
        // URL and source type come from SourceResolver over the surrogate's dash, hls, smooth or
        // progressive entries, not from a single field.
        tuples.EventPair mapped = SourceResolver.resolveSource(sourceSurrogate);
        String url = (String) mapped.first;
        SourceType type = (SourceType) mapped.second;
        byte[] drmKey = sourceSurrogate.drmKey;

        String sourceFilePath = sourceSurrogate.cacheDirectoryPath;
        // A surrogate decoded without cache_dir leaves this path null, and then no config is
        // produced: the value goes to ci.c.o and then to new File, which rejects null.
        ci.c.o(sourceFilePath);
        File sourceFile = new File(sourceFilePath);
        String posterFilePath = sourceSurrogate.stateFilePath;
        ci.c.o(posterFilePath);
        // The state file path takes the same route, and its File is passed right after the cache
        // directory File.
        File posterFile = new File(posterFilePath);
        boolean cacheable = sourceSurrogate.restrictToOffline;
        // The shared source fields come back as SourceConfigSerializer restores them: the
        // persistent poster flag and the start offset from the options container.
        SourceOptionsContainer options = sourceSurrogate.options;
        // For example, an options container whose persistentPoster is null gives false here rather
        // than failing on unboxing.
        boolean persistentPoster = options.persistentPoster != null && options.persistentPoster.booleanValue();
        // The argument order is fixed by this constructor. The seventh position is given null, and
        // the options object is rebuilt from the container's startOffset and
        // startOffsetTimelineReference only.
        return new OfflineSourceConfig(url, type, drmKey, sourceFile, posterFile, cacheable, null,
                sourceSurrogate.poster, sourceSurrogate.title, sourceSurrogate.description, persistentPoster,
                sourceSurrogate.subtitleTracks, sourceSurrogate.thumbnailTrack, sourceSurrogate.drm, sourceSurrogate.vr,
                sourceSurrogate.videoCodecPriority, sourceSurrogate.audioCodecPriority,
                new SourceOptions(options.startOffset, options.startOffsetTimelineReference), sourceSurrogate.metadata);
    }

    @Override
    public kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
