/*
 * Reads and writes OfflineSourceConfigSurrogate as a twenty-element structure described by one
 * static descriptor. a hands indices 0 to 4 to SourceSurrogate3.write and then writes 5 to 19
 * itself, skipping most optional values that equal their defaults unless f says otherwise. b
 * accepts elements in any order, keeps each in a local, and records one bit per index in a mask
 * that goes to the surrogate constructor together with the values. childSerializers lists one
 * serializer per index in the same order. The serializers for list, map, track and VR values come
 * from OfflineSourceConfigSurrogate.serializers in both directions.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.drm.DrmConfig;
import com.bitmovin.player.api.media.thumbnail.ThumbnailTrack;
import com.bitmovin.player.api.vr.VrConfig;
import com.google.android.gms.internal.cast.o4_2;
import com.google.android.gms.internal.measurement.q4_2;

import java.io.File;
import java.util.List;
import java.util.Map;

import app.surrogate.SourceSurrogate3;
import surrogate.OfflineSourceConfigSurrogate;
import app.surrogate.SourceOptionsContainer;

import kotlinx.serialization.UnknownFieldException;

public final class OfflineSourceConfigSurrogateSerializer implements jo.e0_2 {
    public static final OfflineSourceConfigSurrogateSerializer instance;
    public static final jo.f1_2 descriptor;

    static {
        // The instance is created before the descriptor because the descriptor constructor
        // receives it as its second argument. The 20 passed there matches the twenty names given
        // below.
        OfflineSourceConfigSurrogateSerializer obj = new OfflineSourceConfigSurrogateSerializer();
        instance = obj;
        jo.f1_2 formField = new jo.f1_2("com.bitmovin.player.json.serializers.OfflineSourceConfigSurrogate", obj, 20);
        // Indices 0 to 4 (dash, hls, smooth, progressive, options) are written by
        // SourceSurrogate3.write, not in this class.
        formField.j("dash", true);
        formField.j("hls", true);
        formField.j("smooth", true);
        formField.j("progressive", true);
        formField.j("options", true);
        // For indices 5 to 19, the flag given with each name matches how a treats that element.
        // Names given false (title, thumbnailTrack, drm_key, restrict_to_offline) are written on
        // every call, and names given true are written only under a condition.
        formField.j("title", false);
        formField.j("description", true);
        formField.j("poster", true);
        formField.j("isPersistentPoster", true);
        formField.j("subtitleTracks", true);
        formField.j("thumbnailTrack", false);
        formField.j("drm", true);
        formField.j("vr", true);
        formField.j("videoCodecPriority", true);
        formField.j("audioCodecPriority", true);
        formField.j("metadata", true);
        formField.j("drm_key", false);
        formField.j("restrict_to_offline", false);
        formField.j("cache_dir", true);
        formField.j("state_file", true);
        descriptor = formField;
    }

    private OfflineSourceConfigSurrogateSerializer() {
    }

    @Override
    public void a(io.d_2 encoder, Object value) {
        boolean shouldEncode;
        OfflineSourceConfigSurrogate surrogate = (OfflineSourceConfigSurrogate) value;
        ci.c.r(encoder, "encoder");
        ci.c.r(surrogate, "value");
        jo.f1_2 serialDescriptor = descriptor;
        io.b_2 compositeEncoder = encoder.b(serialDescriptor);
        // After this call the writes below continue in ascending index order from 5 to 19.
        SourceSurrogate3.write(surrogate, compositeEncoder, serialDescriptor);
        // title has no default check, so it is written on every call, null included.
        compositeEncoder.i(serialDescriptor, 5, jo.q1_2.a, surrogate.title);
        String description = surrogate.description;
        // This is the pattern for optional elements: the value is written when f returns true for
        // this descriptor or when it differs from its default. For example, a null description
        // with f false writes nothing, and b then leaves description null with bit 64 unset.
        if (compositeEncoder.f(serialDescriptor) || description != null) {
            compositeEncoder.i(serialDescriptor, 6, jo.q1_2.a, description);
        }
        String poster = surrogate.poster;
        if (compositeEncoder.f(serialDescriptor) || poster != null) {
            compositeEncoder.i(serialDescriptor, 7, jo.q1_2.a, poster);
        }
        boolean isPersistentPoster = surrogate.isPersistentPoster;
        // The flag is skipped when it is false, which is also the value b starts from, so an
        // absent element decodes to false.
        if (compositeEncoder.f(serialDescriptor) || isPersistentPoster) {
            q4_2.of(compositeEncoder).x(serialDescriptor, 8, isPersistentPoster);
        }
        // an.s_2.f is the default that subtitleTracks and both codec priority lists are compared
        // against through ci.c.g.
        java.util.List emptyList = an.s_2.f;
        List subtitleTracks = surrogate.subtitleTracks;
        if (compositeEncoder.f(serialDescriptor) || !ci.c.g(subtitleTracks, emptyList)) {
            q4_2.of(compositeEncoder).E(serialDescriptor, 9, OfflineSourceConfigSurrogate.serializers[9], subtitleTracks);
        }
        go.c[] serializers = OfflineSourceConfigSurrogate.serializers;
        // thumbnailTrack is written unconditionally, whether it is null or not, just like title.
        compositeEncoder.i(serialDescriptor, 10, serializers[10], surrogate.thumbnailTrack);
        DrmConfig drmConfig = surrogate.drm;
        if (compositeEncoder.f(serialDescriptor) || drmConfig != null) {
            compositeEncoder.i(serialDescriptor, 11, DrmConfigSerializer.INSTANCE, drmConfig);
        }
        VrConfig vrConfig = surrogate.vr;
        // vr is compared with a freshly built VrConfig and is written only when ci.c.g reports a
        // difference; this check does not consult f.
        if (!ci.c.g(vrConfig, new VrConfig())) {
            q4_2.of(compositeEncoder).E(serialDescriptor, 12, serializers[12], vrConfig);
        }
        List videoCodecPriority = surrogate.videoCodecPriority;
        if (compositeEncoder.f(serialDescriptor) || !ci.c.g(videoCodecPriority, emptyList)) {
            q4_2.of(compositeEncoder).E(serialDescriptor, 13, serializers[13], videoCodecPriority);
        }
        List audioCodecPriority = surrogate.audioCodecPriority;
        if (compositeEncoder.f(serialDescriptor) || !ci.c.g(audioCodecPriority, emptyList)) {
            q4_2.of(compositeEncoder).E(serialDescriptor, 14, serializers[14], audioCodecPriority);
        }
        Map metadata = surrogate.metadata;
        if (compositeEncoder.f(serialDescriptor) || metadata != null) {
            compositeEncoder.i(serialDescriptor, 15, serializers[15], metadata);
        }
        // drmKey and restrictToOffline are always written. drmKey uses jo.i_2.c_3, the same
        // serializer b passes for index 16.
        compositeEncoder.i(serialDescriptor, 16, jo.i_2.c_3, surrogate.drmKey);
        q4_2.of(compositeEncoder).x(serialDescriptor, 17, surrogate.restrictToOffline);
        File cacheDirectory = surrogate.cacheDirectory;
        String cacheDirectoryPath = surrogate.cacheDirectoryPath;
        // The path is written when f returns true or when ci.c.g finds it differs from
        // cacheDirectory's absolute path, which is taken as null when cacheDirectory is null. For
        // example, with f false, a path of /x next to a File whose absolute path is /x writes
        // nothing, and so does a null path with a null File.
        if (compositeEncoder.f(serialDescriptor) || !ci.c.g(cacheDirectoryPath, cacheDirectory != null ? cacheDirectory.getAbsolutePath() : null)) {
            shouldEncode = true;
        } else {
            shouldEncode = false;
        }
        if (shouldEncode) {
            compositeEncoder.i(serialDescriptor, 18, jo.q1_2.a, cacheDirectoryPath);
        }
        File stateFile = surrogate.stateFile;
        String stateFilePath = surrogate.stateFilePath;
        // stateFilePath follows the same rule against stateFile's absolute path; shouldEncode is
        // set afresh here rather than carried over from the block above.
        if (compositeEncoder.f(serialDescriptor) || !ci.c.g(stateFilePath, stateFile != null ? stateFile.getAbsolutePath() : null)) {
            shouldEncode = true;
        } else {
            shouldEncode = false;
        }
        if (shouldEncode) {
            compositeEncoder.i(serialDescriptor, 19, jo.q1_2.a, stateFilePath);
        }
        compositeEncoder.c(serialDescriptor);
    }

    @Override
    public Object b(io.c decoder) {
        ci.c.r(decoder, "decoder");
        jo.f1_2 serialDescriptor = descriptor;
        io.a_2 compositeDecoder = decoder.b(serialDescriptor);
        // This is the same serializers array that a uses, so indices 9, 10 and 12 to 15 are read
        // with the serializers that wrote them.
        go.c[] serializers = OfflineSourceConfigSurrogate.serializers;
        compositeDecoder.m();
        boolean decoding = true;
        // Bit n of mask is set when index n is read. title (5) sets 32, drm_key (16) sets 65536
        // and state_file (19) sets 524288, and input with all twenty elements yields 1048575.
        int mask = 0;
        // Locals start at null or false, so any element absent from the input reaches the
        // constructor with that value and with its bit clear.
        boolean isPersistentPoster = false;
        boolean restrictToOffline = false;
        String dash = null;
        String hls = null;
        String smooth = null;
        String progressive = null;
        SourceOptionsContainer sourceOptionsContainer = null;
        String title = null;
        String description = null;
        String poster = null;
        List subtitleTracks = null;
        ThumbnailTrack thumbnailTrack = null;
        DrmConfig drmConfig = null;
        VrConfig vrConfig = null;
        List videoCodecPriority = null;
        List audioCodecPriority = null;
        Map metadata = null;
        byte[] drmKey = null;
        String cacheDirectoryPath = null;
        String stateFilePath = null;
        while (decoding) {
            int elementIndex = compositeDecoder.D(serialDescriptor);
            // Each case passes its current local back in as the last argument to l or x. A
            // repeated index therefore hands the earlier value along, and its bit is simply set
            // again.
            switch (elementIndex) {
                case -1:
                    decoding = false;
                    break;
                case 0:
                    dash = (String) compositeDecoder.l(serialDescriptor, 0, jo.q1_2.a, dash);
                    mask |= 1;
                    break;
                case 1:
                    hls = (String) compositeDecoder.l(serialDescriptor, 1, jo.q1_2.a, hls);
                    mask |= 2;
                    break;
                case 2:
                    smooth = (String) compositeDecoder.l(serialDescriptor, 2, jo.q1_2.a, smooth);
                    mask |= 4;
                    break;
                case 3:
                    progressive = (String) compositeDecoder.l(serialDescriptor, 3, jo.q1_2.a, progressive);
                    mask |= 8;
                    break;
                case 4:
                    // options is read with SourceOptionsContainerSerializer.INSTANCE, the same
                    // serializer that childSerializers wraps in go.SerializerAdapter for index 4.
                    sourceOptionsContainer = (SourceOptionsContainer) compositeDecoder.x(serialDescriptor, 4, SourceOptionsContainerSerializer.INSTANCE, sourceOptionsContainer);
                    mask |= 16;
                    break;
                case 5:
                    title = (String) compositeDecoder.l(serialDescriptor, 5, jo.q1_2.a, title);
                    mask |= 32;
                    break;
                case 6:
                    description = (String) compositeDecoder.l(serialDescriptor, 6, jo.q1_2.a, description);
                    mask |= 64;
                    break;
                case 7:
                    poster = (String) compositeDecoder.l(serialDescriptor, 7, jo.q1_2.a, poster);
                    mask |= 128;
                    break;
                case 8:
                    isPersistentPoster = compositeDecoder.z(serialDescriptor, 8);
                    mask |= 256;
                    break;
                case 9:
                    subtitleTracks = (List) compositeDecoder.x(serialDescriptor, 9, serializers[9], subtitleTracks);
                    mask |= 512;
                    break;
                case 10:
                    thumbnailTrack = (ThumbnailTrack) compositeDecoder.l(serialDescriptor, 10, serializers[10], thumbnailTrack);
                    mask |= 1024;
                    break;
                case 11:
                    drmConfig = (DrmConfig) compositeDecoder.l(serialDescriptor, 11, DrmConfigSerializer.INSTANCE, drmConfig);
                    mask |= 2048;
                    break;
                case 12:
                    vrConfig = (VrConfig) compositeDecoder.x(serialDescriptor, 12, serializers[12], vrConfig);
                    mask |= 4096;
                    break;
                case 13:
                    videoCodecPriority = (List) compositeDecoder.x(serialDescriptor, 13, serializers[13], videoCodecPriority);
                    mask |= 8192;
                    break;
                case 14:
                    audioCodecPriority = (List) compositeDecoder.x(serialDescriptor, 14, serializers[14], audioCodecPriority);
                    mask |= 16384;
                    break;
                case 15:
                    metadata = (Map) compositeDecoder.l(serialDescriptor, 15, serializers[15], metadata);
                    mask |= 32768;
                    break;
                case 16:
                    drmKey = (byte[]) compositeDecoder.l(serialDescriptor, 16, jo.i_2.c_3, drmKey);
                    mask |= 65536;
                    break;
                case 17:
                    restrictToOffline = compositeDecoder.z(serialDescriptor, 17);
                    mask |= 131072;
                    break;
                case 18:
                    cacheDirectoryPath = (String) compositeDecoder.l(serialDescriptor, 18, jo.q1_2.a, cacheDirectoryPath);
                    mask |= 262144;
                    break;
                case 19:
                    stateFilePath = (String) compositeDecoder.l(serialDescriptor, 19, jo.q1_2.a, stateFilePath);
                    mask |= 524288;
                    break;
                // An index outside 0 to 19 stops decoding with UnknownFieldException rather than
                // being ignored.
                default:
                    throw new UnknownFieldException(elementIndex);
            }
        }
        compositeDecoder.c(serialDescriptor);
        // No required-element check happens here, unlike in the two-field serializers; every local
        // and the mask go to the surrogate constructor as they stand.
        return new OfflineSourceConfigSurrogate(mask, dash, hls, smooth, progressive, sourceOptionsContainer, title, description, poster, isPersistentPoster, subtitleTracks, thumbnailTrack, drmConfig, vrConfig, videoCodecPriority, audioCodecPriority, metadata, drmKey, restrictToOffline, cacheDirectoryPath, stateFilePath);
    }

    @Override
    public go.c[] childSerializers() {
        // Entries run in index order from 0 to 19. Indices that b reads through l are wrapped in
        // o4_2.t (0 to 3, 5 to 7, 10, 11, 15, 16, 18 and 19). Indices read through x or z are
        // listed bare, except index 4, which is wrapped in go.SerializerAdapter.
        go.c[] serializers = OfflineSourceConfigSurrogate.serializers;
        return new go.c[]{o4_2.t(jo.q1_2.a), o4_2.t(jo.q1_2.a), o4_2.t(jo.q1_2.a), o4_2.t(jo.q1_2.a), new go.SerializerAdapter<>(SourceOptionsContainerSerializer.INSTANCE), o4_2.t(jo.q1_2.a), o4_2.t(jo.q1_2.a), o4_2.t(jo.q1_2.a), jo.g_2.a, serializers[9], o4_2.t(serializers[10]), o4_2.t(DrmConfigSerializer.INSTANCE), serializers[12], serializers[13], serializers[14], o4_2.t(serializers[15]), o4_2.t(jo.i_2.c_3), jo.g_2.a, o4_2.t(jo.q1_2.a), o4_2.t(jo.q1_2.a)};
    }

    @Override
    public void typeParametersSerializers() {
    }

    @Override
    public ho.g_2 getDescriptor() {
        return descriptor;
    }

}
