/*
 * Maps SourceConfigSurrogate to and from a 16-element structure whose element order is fixed by
 * the descriptor built at class load. childSerializers lists one serializer per index, several
 * taken from SourceConfigSurrogate.childSerializers, and the write and read methods use the same
 * index-to-serializer pairing. Writing delegates indices 0 to 4 to SourceSurrogate3.write. It then
 * emits title and thumbnailTrack unconditionally and the rest only when they differ from their
 * defaults. Reading takes any subset of elements in any order, sets one seenMask bit per index and
 * passes the mask to the surrogate constructor.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.drm.DrmConfig;
import com.bitmovin.player.api.media.thumbnail.ThumbnailTrack;
import com.bitmovin.player.api.vr.VrConfig;
import com.google.android.gms.internal.cast.o4_2;
import com.google.android.gms.internal.measurement.q4_2;

import java.util.List;
import java.util.Map;

import kotlinx.serialization.UnknownFieldException;
import app.surrogate.SourceSurrogate3;
import surrogate.SourceConfigSurrogate;
import app.surrogate.SourceOptionsContainer;

public final class SourceConfigSurrogateSerializer implements jo.e0_2 {
    public static final SourceConfigSurrogateSerializer INSTANCE = new SourceConfigSurrogateSerializer();
    public static final jo.f1_2 descriptor;

    static {
        // Sixteen elements; the order of the j calls below defines indices 0 to 15, which every
        // encode and decode call uses. Inserting or reordering a name shifts every later index.
        jo.f1_2 serialClassDesc = new jo.f1_2("com.bitmovin.player.json.serializers.SourceConfigSurrogate", INSTANCE, 16);
        serialClassDesc.j("dash", true);
        serialClassDesc.j("hls", true);
        serialClassDesc.j("smooth", true);
        serialClassDesc.j("progressive", true);
        serialClassDesc.j("options", true);
        // title and thumbnailTrack are registered with false and the other fourteen with true;
        // these two are also the elements the writer emits without any guard.
        serialClassDesc.j("title", false);
        serialClassDesc.j("description", true);
        serialClassDesc.j("poster", true);
        serialClassDesc.j("isPersistentPoster", true);
        serialClassDesc.j("subtitleTracks", true);
        serialClassDesc.j("thumbnailTrack", false);
        serialClassDesc.j("drm", true);
        serialClassDesc.j("vr", true);
        serialClassDesc.j("videoCodecPriority", true);
        serialClassDesc.j("audioCodecPriority", true);
        serialClassDesc.j("metadata", true);
        descriptor = serialClassDesc;
    }

    private SourceConfigSurrogateSerializer() {
    }

    @Override
    public final ho.g_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final go.c[] childSerializers() {
        go.c[] surrogateSerializers = SourceConfigSurrogate.childSerializers;
        // Array position equals element index. The entries wrapped by o4_2.t are exactly the ones
        // the reader decodes through l, and the rest go through x, except index 8, which is read
        // with z.
        go.c[] serializers = new go.c[16];
        jo.q1_2 stringSerializer = jo.q1_2.a;
        serializers[0] = o4_2.t(stringSerializer);
        serializers[1] = o4_2.t(stringSerializer);
        serializers[2] = o4_2.t(stringSerializer);
        serializers[3] = o4_2.t(stringSerializer);
        serializers[4] = new go.SerializerAdapter<>(SourceOptionsContainerSerializer.INSTANCE);
        serializers[5] = o4_2.t(stringSerializer);
        serializers[6] = o4_2.t(stringSerializer);
        serializers[7] = o4_2.t(stringSerializer);
        // isPersistentPoster at index 8 is the only primitive element, so it is read into a
        // boolean and written with a boolean call rather than through a serializer.
        serializers[8] = jo.g_2.a;
        serializers[9] = surrogateSerializers[9];
        serializers[10] = o4_2.t(surrogateSerializers[10]);
        serializers[11] = o4_2.t(DrmConfigSerializer.INSTANCE);
        serializers[12] = surrogateSerializers[12];
        serializers[13] = surrogateSerializers[13];
        serializers[14] = surrogateSerializers[14];
        serializers[15] = o4_2.t(surrogateSerializers[15]);
        return serializers;
    }

    @Override
    public final void a(io.d_2 encoder, Object value) {
        SourceConfigSurrogate surrogate = (SourceConfigSurrogate) value;
        ci.c.r(encoder, "encoder");
        ci.c.r(surrogate, "value");
        jo.f1_2 descriptor2 = descriptor;
        io.b_2 beginStructure = encoder.b(descriptor2);
        SourceConfigSurrogateCompanion companion = SourceConfigSurrogate.Companion;
        // Indices 0 to 4 are left to SourceSurrogate3.write, so this method starts writing
        // at index 5.
        SourceSurrogate3.write(surrogate, beginStructure, descriptor2);
        // title is written even when null, because no check guards it.
        beginStructure.i(descriptor2, 5, jo.q1_2.a, surrogate.title);
        // Pattern for optional elements: the element is written when f on the descriptor returns
        // true or the value is not its default (null here). Otherwise it is omitted, and the
        // reader leaves its variable at the initial value.
        if (beginStructure.f(descriptor2) || surrogate.description != null) {
            beginStructure.i(descriptor2, 6, jo.q1_2.a, surrogate.description);
        }
        if (beginStructure.f(descriptor2) || surrogate.poster != null) {
            beginStructure.i(descriptor2, 7, jo.q1_2.a, surrogate.poster);
        }
        if (beginStructure.f(descriptor2) || surrogate.isPersistentPoster) {
            q4_2.of(beginStructure).x(descriptor2, 8, surrogate.isPersistentPoster);
        }
        // subtitleTracks, like the codec priority lists at indices 13 and 14, is tested by
        // comparing it with an.s_2.f through ci.c.g instead of by a null check.
        if (beginStructure.f(descriptor2) || !ci.c.g(surrogate.subtitleTracks, an.s_2.f)) {
            q4_2.of(beginStructure).E(descriptor2, 9, SourceConfigSurrogate.childSerializers[9], surrogate.subtitleTracks);
        }
        beginStructure.i(descriptor2, 10, SourceConfigSurrogate.childSerializers[10], surrogate.thumbnailTrack);
        if (beginStructure.f(descriptor2) || surrogate.drm != null) {
            beginStructure.i(descriptor2, 11, DrmConfigSerializer.INSTANCE, surrogate.drm);
        }
        // vr is the only optional element whose guard ignores f: it is written exactly when
        // ci.c.g(surrogate.vr, new VrConfig()) is false.
        if (!ci.c.g(surrogate.vr, new VrConfig())) {
            q4_2.of(beginStructure).E(descriptor2, 12, SourceConfigSurrogate.childSerializers[12], surrogate.vr);
        }
        if (beginStructure.f(descriptor2) || !ci.c.g(surrogate.videoCodecPriority, an.s_2.f)) {
            q4_2.of(beginStructure).E(descriptor2, 13, SourceConfigSurrogate.childSerializers[13], surrogate.videoCodecPriority);
        }
        if (beginStructure.f(descriptor2) || !ci.c.g(surrogate.audioCodecPriority, an.s_2.f)) {
            q4_2.of(beginStructure).E(descriptor2, 14, SourceConfigSurrogate.childSerializers[14], surrogate.audioCodecPriority);
        }
        if (beginStructure.f(descriptor2) || surrogate.metadata != null) {
            beginStructure.i(descriptor2, 15, SourceConfigSurrogate.childSerializers[15], surrogate.metadata);
        }
        beginStructure.c(descriptor2);
    }

    @Override
    public final void typeParametersSerializers() {
    }

    @Override
    public final Object b(io.c decoder) {
        ci.c.r(decoder, "decoder");
        jo.f1_2 descriptor2 = descriptor;
        io.a_2 beginStructure = decoder.b(descriptor2);
        go.c[] surrogateSerializers = SourceConfigSurrogate.childSerializers;
        beginStructure.m();
        // Every element starts as null or false. An element missing from the input keeps that
        // value and its seenMask bit stays clear, which lets the surrogate constructor tell absent
        // elements from present ones.
        List audioCodecPriority = null;
        VrConfig vrConfig = null;
        DrmConfig drmConfig = null;
        ThumbnailTrack thumbnailTrack = null;
        List videoCodecPriority = null;
        List subtitleTracks = null;
        Map metadata = null;
        String description = null;
        SourceOptionsContainer options = null;
        String title = null;
        String progressive = null;
        String smooth = null;
        String hls = null;
        String dash = null;
        String poster = null;
        int seenMask = 0;
        boolean isPersistentPoster = false;
        boolean decoding = true;
        // The loop ends at index -1. Elements may arrive in any order, and an index outside 0 to
        // 15 throws UnknownFieldException.
        while (decoding) {
            int index = beginStructure.D(descriptor2);
            switch (index) {
                case -1:
                    decoding = false;
                    break;
                case 0:
                    dash = (String) beginStructure.l(descriptor2, 0, jo.q1_2.a, dash);
                    // The bit for index n is 1 << n, so dash sets 1 and metadata sets 32768. For
                    // example, input with only title and drm yields seenMask 32 + 2048 = 2080.
                    seenMask |= 1;
                    break;
                case 1:
                    hls = (String) beginStructure.l(descriptor2, 1, jo.q1_2.a, hls);
                    seenMask |= 2;
                    break;
                case 2:
                    smooth = (String) beginStructure.l(descriptor2, 2, jo.q1_2.a, smooth);
                    seenMask |= 4;
                    break;
                case 3:
                    progressive = (String) beginStructure.l(descriptor2, 3, jo.q1_2.a, progressive);
                    seenMask |= 8;
                    break;
                case 4:
                    // options is read with x rather than l, matching its unwrapped
                    // SerializerAdapter entry in childSerializers.
                    options = (SourceOptionsContainer) beginStructure.x(descriptor2, 4, SourceOptionsContainerSerializer.INSTANCE, options);
                    seenMask |= 16;
                    break;
                case 5:
                    title = (String) beginStructure.l(descriptor2, 5, jo.q1_2.a, title);
                    seenMask |= 32;
                    break;
                case 6:
                    description = (String) beginStructure.l(descriptor2, 6, jo.q1_2.a, description);
                    seenMask |= 64;
                    break;
                case 7:
                    poster = (String) beginStructure.l(descriptor2, 7, jo.q1_2.a, poster);
                    seenMask |= 128;
                    break;
                case 8:
                    isPersistentPoster = beginStructure.z(descriptor2, 8);
                    seenMask |= 256;
                    break;
                case 9:
                    subtitleTracks = (List) beginStructure.x(descriptor2, 9, surrogateSerializers[9], subtitleTracks);
                    seenMask |= 512;
                    break;
                case 10:
                    thumbnailTrack = (ThumbnailTrack) beginStructure.l(descriptor2, 10, surrogateSerializers[10], thumbnailTrack);
                    seenMask |= 1024;
                    break;
                case 11:
                    drmConfig = (DrmConfig) beginStructure.l(descriptor2, 11, DrmConfigSerializer.INSTANCE, drmConfig);
                    seenMask |= 2048;
                    break;
                case 12:
                    vrConfig = (VrConfig) beginStructure.x(descriptor2, 12, surrogateSerializers[12], vrConfig);
                    seenMask |= 4096;
                    break;
                case 13:
                    videoCodecPriority = (List) beginStructure.x(descriptor2, 13, surrogateSerializers[13], videoCodecPriority);
                    seenMask |= 8192;
                    break;
                case 14:
                    audioCodecPriority = (List) beginStructure.x(descriptor2, 14, surrogateSerializers[14], audioCodecPriority);
                    seenMask |= 16384;
                    break;
                case 15:
                    metadata = (Map) beginStructure.l(descriptor2, 15, surrogateSerializers[15], metadata);
                    seenMask |= 32768;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        beginStructure.c(descriptor2);
        // Arguments follow descriptor order after the mask. Swapping two same-typed strings such
        // as dash and hls would still compile but would mix up the fields.
        return new SourceConfigSurrogate(seenMask, dash, hls, smooth, progressive, options, title, description, poster, isPersistentPoster, subtitleTracks, thumbnailTrack, drmConfig, vrConfig, videoCodecPriority, audioCodecPriority, metadata);
    }
}
