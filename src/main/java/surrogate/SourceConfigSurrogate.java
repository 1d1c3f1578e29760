/*
 * Carries the config fields of a source next to the URL and options part that its parent holds, in
 * the order they are written. The static table pairs element indices with serializers for the
 * fields that need more than primitive handling. The decoding constructor replaces some unread
 * elements with defaults, while others keep whatever was passed.
 */
package surrogate;

import app.surrogate.SourceOptionsContainer;
import app.surrogate.SourceSurrogate3;
import com.bitmovin.player.api.drm.DrmConfig;
import com.bitmovin.player.api.media.subtitle.SubtitleTrack;
import com.bitmovin.player.api.media.thumbnail.ThumbnailTrack;
import com.bitmovin.player.api.source.SourceOptions;
import com.bitmovin.player.api.source.SourceType;
import com.bitmovin.player.api.vr.VrConfig;
import com.bitmovin.player.core.serializers.SourceConfigSurrogateCompanion;
import java.util.List;
import java.util.Map;
import kotlin.collections.CollectionsKt;
import kotlinx.serialization.ContextualSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.KSerializer;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.StringCompanionObject;

/**
 * The wire form of a source config: the URL fields and options of SourceSurrogate3 (indices 0 to
 * 4), then the config's own fields (5 to 15) as SourceConfigSurrogateSerializer writes them.
 */
public class SourceConfigSurrogate extends SourceSurrogate3 {
    public static final SourceConfigSurrogateCompanion Companion = new SourceConfigSurrogateCompanion(0);

    /** Element serializers by index; the serializer reads 9, 10 and 12 to 15 from here. */
    public static final go.c[] childSerializers;

    static {
        // One String serializer serves both codec lists and both sides of the metadata map.
        KSerializer<String> string = BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE);
        // Sixteen slots, one per element index 0 to 15; slots 0 to 8 and 11 stay null.
        childSerializers = new go.c[16];
        // Subtitle tracks, the thumbnail and the VR config use contextual serializers, which are
        // looked up by class at runtime in the serializers module the format is configured with.
        childSerializers[9] = new go.SerializerAdapter<>(BuiltinSerializersKt.ListSerializer(
                new ContextualSerializer<>(Reflection.getOrCreateKotlinClass(SubtitleTrack.class))));
        childSerializers[10] = new go.SerializerAdapter<>(new ContextualSerializer<>(Reflection.getOrCreateKotlinClass(ThumbnailTrack.class)));
        childSerializers[12] = new go.SerializerAdapter<>(new ContextualSerializer<>(Reflection.getOrCreateKotlinClass(VrConfig.class)));
        childSerializers[13] = new go.SerializerAdapter<>(BuiltinSerializersKt.ListSerializer(string));
        childSerializers[14] = new go.SerializerAdapter<>(BuiltinSerializersKt.ListSerializer(string));
        childSerializers[15] = new go.SerializerAdapter<>(BuiltinSerializersKt.MapSerializer(string, string));
    }

    /**
     * The fields in element order: title 5, description 6, poster 7, isPersistentPoster 8,
     * subtitleTracks 9, thumbnailTrack 10, drm 11, vr 12, the codec lists 13 and 14, metadata 15.
     */
    public final String title;
    public final String description;
    public final String poster;
    public final boolean isPersistentPoster;
    public final List<SubtitleTrack> subtitleTracks;
    public final ThumbnailTrack thumbnailTrack;
    public final DrmConfig drm;
    public final VrConfig vr;
    public final List<String> videoCodecPriority;
    public final List<String> audioCodecPriority;
    public final Map<String, String> metadata;

    public SourceConfigSurrogate(String url, SourceType type, String poster, String title, String description,
            boolean isPersistentPoster, SourceOptions options, List<SubtitleTrack> subtitleTracks,
            ThumbnailTrack thumbnailTrack, DrmConfig drm, VrConfig vr, List<String> videoCodecPriority,
            List<String> audioCodecPriority, Map<String, String> metadata) {
        // poster and isPersistentPoster go to the parent and are also kept here as this class's
        // own fields.
        super(url, type, poster, isPersistentPoster, options);
        this.title = title;
        this.description = description;
        this.poster = poster;
        this.isPersistentPoster = isPersistentPoster;
        this.subtitleTracks = subtitleTracks;
        this.thumbnailTrack = thumbnailTrack;
        this.drm = drm;
        this.vr = vr;
        this.videoCodecPriority = videoCodecPriority;
        this.audioCodecPriority = audioCodecPriority;
        this.metadata = metadata;
    }

    /** Deserialization constructor: bit n of seenMask says element n was read; unread ones get their defaults. */
    public SourceConfigSurrogate(int seenMask, String dash, String hls, String smooth, String progressive,
            SourceOptionsContainer options, String title, String description, String poster, boolean isPersistentPoster,
            List<SubtitleTrack> subtitleTracks, ThumbnailTrack thumbnailTrack, DrmConfig drm, VrConfig vr,
            List<String> videoCodecPriority, List<String> audioCodecPriority, Map<String, String> metadata) {
        // The parent gets the mask too and handles elements 0 to 4 itself.
        super(seenMask, dash, hls, smooth, progressive, options);
        // title, description, poster, isPersistentPoster, thumbnailTrack, drm and metadata take
        // the passed value whether or not their bit is set.
        this.title = title;
        this.description = description;
        this.poster = poster;
        this.isPersistentPoster = isPersistentPoster;
        // 512 is bit 9, so with a mask of 0 the subtitles become an empty list rather than
        // whatever was passed. Likewise, 4096, 8192 and 16384 below are bits 12, 13 and 14.
        this.subtitleTracks = (seenMask & 512) == 0 ? CollectionsKt.emptyList() : subtitleTracks;
        this.thumbnailTrack = thumbnailTrack;
        this.drm = drm;
        // An unread VR element becomes a fresh default VrConfig.
        this.vr = (seenMask & 4096) == 0 ? new VrConfig() : vr;
        this.videoCodecPriority = (seenMask & 8192) == 0 ? CollectionsKt.emptyList() : videoCodecPriority;
        this.audioCodecPriority = (seenMask & 16384) == 0 ? CollectionsKt.emptyList() : audioCodecPriority;
        this.metadata = metadata;
    }
}
