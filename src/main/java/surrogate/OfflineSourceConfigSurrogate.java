/*
 * Extends the source config wire form with four offline fields. One constructor builds it from
 * live objects and derives absolute path strings from the given files. The other is used when
 * decoding: it takes the paths as strings, leaves both File fields null, and keeps a path only
 * when its mask bit says it was read. Both constructors keep drmKey and restrictToOffline as
 * given.
 */
package surrogate;

import app.surrogate.SourceOptionsContainer;
import com.bitmovin.player.api.drm.DrmConfig;
import com.bitmovin.player.api.media.subtitle.SubtitleTrack;
import com.bitmovin.player.api.media.thumbnail.ThumbnailTrack;
import com.bitmovin.player.api.source.SourceOptions;
import com.bitmovin.player.api.source.SourceType;
import com.bitmovin.player.api.vr.VrConfig;
import com.bitmovin.player.core.serializers.OfflineSourceConfigSurrogateCompanion;
import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * The wire form of an offline source config: a source config surrogate (indices 0 to 15), then the
 * offline DRM key, the offline restriction and the paths of the cache directory and state file
 * (16 to 19). The files themselves are not written; after decoding only their paths are known.
 */
public final class OfflineSourceConfigSurrogate extends SourceConfigSurrogate {
    public static final OfflineSourceConfigSurrogateCompanion Companion = new OfflineSourceConfigSurrogateCompanion(0);

    /** Element serializers by index, shared with the source config surrogate. */
    public static final go.c[] serializers = SourceConfigSurrogate.childSerializers;

    /**
     * The offline DRM key bytes, held by reference; the array is not copied here.
     */
    public final byte[] drmKey;
    public final boolean restrictToOffline;
    /**
     * Set only by the first constructor. After decoding it is null, and only cacheDirectoryPath
     * carries the location.
     */
    public final File cacheDirectory;
    public final String cacheDirectoryPath;
    public final File stateFile;
    public final String stateFilePath;

    public OfflineSourceConfigSurrogate(String url, SourceType type, SourceOptions options, String title, String description,
            String poster, boolean isPersistentPoster, List<SubtitleTrack> subtitleTracks, ThumbnailTrack thumbnailTrack,
            DrmConfig drm, VrConfig vr, List<String> videoCodecPriority, List<String> audioCodecPriority,
            Map<String, String> metadata, byte[] drmKey, boolean restrictToOffline, File cacheDirectory, File stateFile) {
        // The arguments are passed to the parent in its own order, which takes poster right after
        // type.
        super(url, type, poster, title, description, isPersistentPoster, options, subtitleTracks, thumbnailTrack, drm, vr,
                videoCodecPriority, audioCodecPriority, metadata);
        this.drmKey = drmKey;
        this.restrictToOffline = restrictToOffline;
        this.cacheDirectory = cacheDirectory;
        // A null directory gives a null path instead of an exception. The path is absolute, so it
        // does not depend on the working directory when it is read back.
        this.cacheDirectoryPath = cacheDirectory != null ? cacheDirectory.getAbsolutePath() : null;
        this.stateFile = stateFile;
        this.stateFilePath = stateFile != null ? stateFile.getAbsolutePath() : null;
    }

    /** Deserialization constructor: bit n of mask says element n was read. */
    public OfflineSourceConfigSurrogate(int mask, String dash, String hls, String smooth, String progressive,
            SourceOptionsContainer options, String title, String description, String poster, boolean isPersistentPoster,
            List<SubtitleTrack> subtitleTracks, ThumbnailTrack thumbnailTrack, DrmConfig drm, VrConfig vr,
            List<String> videoCodecPriority, List<String> audioCodecPriority, Map<String, String> metadata,
            byte[] drmKey, boolean restrictToOffline, String cacheDirectoryPath, String stateFilePath) {
        // Elements 0 to 15, and their defaults, are left to the parent constructor.
        super(mask, dash, hls, smooth, progressive, options, title, description, poster, isPersistentPoster, subtitleTracks,
                thumbnailTrack, drm, vr, videoCodecPriority, audioCodecPriority, metadata);
        // drmKey and restrictToOffline have no mask check, so an unread element keeps whatever
        // value the decoder passed.
        this.drmKey = drmKey;
        this.restrictToOffline = restrictToOffline;
        this.cacheDirectory = null;
        // Bit 18 is cacheDirectoryPath and bit 19 is stateFilePath. For example, with mask 0x40000
        // (bit 18 only) the directory path is kept, and the state file path becomes null even if a
        // string was passed.
        this.cacheDirectoryPath = (mask & (1 << 18)) == 0 ? null : cacheDirectoryPath;
        this.stateFile = null;
        this.stateFilePath = (mask & (1 << 19)) == 0 ? null : stateFilePath;
    }
}
