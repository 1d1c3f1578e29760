/*
 * Converts PlaybackConfig to and from an eleven-element structure in which every element has a
 * default. serialize writes an element only when the encoder asks for defaults or the value
 * differs from its default. deserialize fills any element missing from the input with that same
 * default, so a config equal to the defaults can round-trip through an empty structure. Element
 * indices, their bit positions in mask0 and the default values are repeated in both methods and
 * must stay in step.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.PlaybackConfig;
import com.bitmovin.player.api.SeekMode;
import com.bitmovin.player.api.media.MediaFilter;

import com.google.android.gms.internal.cast.EnumSerializers;
import com.google.android.gms.internal.measurement.StructureWriter;

import java.util.List;

import helpers.KotlinHelpers;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import app.surrogate.ShareMappings;

/**
 * A custom serializer for [PlaybackConfig].
 */
public final class PlaybackConfigSerializer implements KSerializer {
    public static final PlaybackConfigSerializer INSTANCE = new PlaybackConfigSerializer();

    public static final PluginGeneratedSerialDescriptor descriptor;

    private PlaybackConfigSerializer() {
    }

    static {
        // Element order fixes the indices used below: autoplay 0, muted 1, timeShift 2,
        // videoCodecPriority 3, audioCodecPriority 4, tunneledPlaybackEnabled 5, seekMode 6,
        // audioFilter 7, videoFilter 8, handleAudioFocus 9 and handleAudioBecomingNoisy 10. The
        // count of 11 must match the number of elements, and the true passed for each added
        // element marks it optional.
        PluginGeneratedSerialDescriptor v2 = ShareMappings.createConfiguredItem("com.bitmovin.player.api.PlaybackConfig", null, 11, "autoplay", true);
        v2.addElement("muted", true);
        v2.addElement("timeShift", true);
        v2.addElement("videoCodecPriority", true);
        v2.addElement("audioCodecPriority", true);
        v2.addElement("tunneledPlaybackEnabled", true);
        v2.addElement("seekMode", true);
        v2.addElement("audioFilter", true);
        v2.addElement("videoFilter", true);
        v2.addElement("handleAudioFocus", true);
        v2.addElement("handleAudioBecomingNoisy", true);

        descriptor = v2;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        PlaybackConfig config = (PlaybackConfig) value;
        KotlinHelpers.checkNotNullParameter(encoder, "encoder");
        KotlinHelpers.checkNotNullParameter(config, "value");

        PluginGeneratedSerialDescriptor desc = this.descriptor;
        CompositeEncoder structure = encoder.beginStructure(desc);

        StructureWriter writer = new StructureWriter(structure);

        // shouldEncodeElementDefault asks the format whether default values should be written. If
        // it says no, autoplay is written only when true, since false is its default.
        boolean shouldEncode0 = structure.shouldEncodeElementDefault(desc, 0);
        if (shouldEncode0 || config.isAutoplayEnabled) {
            writer.encodeBooleanElement(desc, 0, config.isAutoplayEnabled);
        }

        boolean shouldEncode1 = structure.shouldEncodeElementDefault(desc, 1);
        if (shouldEncode1 || config.isMuted) {
            writer.encodeBooleanElement(desc, 1, config.isMuted);
        }

        boolean shouldEncode2 = structure.shouldEncodeElementDefault(desc, 2);
        // timeShift defaults to true, so this test is inverted: the element is written when time
        // shift is disabled or when defaults are requested.
        if (shouldEncode2 || !config.isTimeShiftEnabled) {
            writer.encodeBooleanElement(desc, 2, config.isTimeShiftEnabled);
        }

        // Default video codec order. It must equal the list deserialize substitutes when element 3
        // is absent.
        Iterable array = KotlinHelpers.listOf(new String[]{"av1", "hevc", "hvc", "vp9", "avc"});
        boolean shouldEncode3 = structure.shouldEncodeElementDefault(desc, 3);
        // The list is written when areEqual reports that it differs from the default, for example
        // when avc is moved to the front.
        if (shouldEncode3 || !KotlinHelpers.areEqual(config.videoCodecPriority, array)) {
            KSerializer array2 = new ArrayListSerializer(StringSerializer.INSTANCE);
            writer.encodeSerializableElement(desc, 3, array2, config.videoCodecPriority);
        }

        // Default audio codec order, repeated in deserialize for a missing element 4.
        Iterable array3 = KotlinHelpers.listOf(new String[]{"ec-3", "mp4a.a6", "ac-3", "mp4a.a5", "mp4a.40"});
        boolean shouldEncode4 = structure.shouldEncodeElementDefault(desc, 4);
        if (shouldEncode4 || !KotlinHelpers.areEqual(config.audioCodecPriority, array3)) {
            KSerializer array4 = new ArrayListSerializer(StringSerializer.INSTANCE);
            writer.encodeSerializableElement(desc, 4, array4, config.audioCodecPriority);
        }

        boolean shouldEncode5 = structure.shouldEncodeElementDefault(desc, 5);
        if (shouldEncode5 || config.isTunneledPlaybackEnabled) {
            writer.encodeBooleanElement(desc, 5, config.isTunneledPlaybackEnabled);
        }

        boolean shouldEncode6 = structure.shouldEncodeElementDefault(desc, 6);
        // SeekMode.Exact here, and MediaFilter.Loose for the two filters below, are the defaults
        // that are skipped unless requested. Each enum serializer is built from the enum's serial
        // name and its values array.
        if (shouldEncode6 || config.seekMode != SeekMode.Exact) {

            EnumSerializer seekMode = EnumSerializers.createEnumSerializer("com.bitmovin.player.api.SeekMode", SeekMode.values());
            writer.encodeSerializableElement(desc, 6, seekMode, config.seekMode);
        }

        boolean shouldEncode7 = structure.shouldEncodeElementDefault(desc, 7);
        if (shouldEncode7 || config.audioFilter != MediaFilter.Loose) {
            EnumSerializer mediaFilter = EnumSerializers.createEnumSerializer("com.bitmovin.player.api.media.MediaFilter", MediaFilter.values());
            writer.encodeSerializableElement(desc, 7, mediaFilter, config.audioFilter);
        }

        boolean shouldEncode8 = structure.shouldEncodeElementDefault(desc, 8);
        if (shouldEncode8 || config.videoFilter != MediaFilter.Loose) {
            EnumSerializer mediaFilter = EnumSerializers.createEnumSerializer("com.bitmovin.player.api.media.MediaFilter", MediaFilter.values());
            writer.encodeSerializableElement(desc, 8, mediaFilter, config.videoFilter);
        }

        boolean shouldEncode9 = structure.shouldEncodeElementDefault(desc, 9);
        if (shouldEncode9 || config.handleAudioFocus) {
            writer.encodeBooleanElement(desc, 9, config.handleAudioFocus);
        }

        boolean shouldEncode10 = structure.shouldEncodeElementDefault(desc, 10);
        if (shouldEncode10 || config.handleAudioBecomingNoisy) {
            writer.encodeBooleanElement(desc, 10, config.handleAudioBecomingNoisy);
        }

        // The structure is closed on the composite encoder itself, after all conditional writes.
        structure.endStructure(desc);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        KotlinHelpers.checkNotNullParameter(decoder, "decoder");

        PluginGeneratedSerialDescriptor desc = this.descriptor;
        CompositeDecoder reader = decoder.beginStructure(desc);
        reader.decodeSequentially();

        MediaFilter mediaFilter = null;
        SeekMode seekMode = null;
        List videoCodecs = null;
        List audioCodecs = null;
        MediaFilter mediaFilter2 = null;
        // Placeholders only; after the loop, each element missing from the input is replaced by
        // its default, so these starting values are never used for absent elements.
        boolean autoPlay = false;
        boolean muted = false;
        boolean timeShift = false;
        boolean tunneled = false;
        boolean audioFocus = false;
        boolean audioNoisy = false;

        // Bit i of mask0 records that element i was read, from 1 for index 0 through 0x400 for
        // index 10.
        int mask0 = 0;

        boolean z = true;
        while (z) {
            int index = reader.decodeElementIndex(desc);
            switch (index) {
                case -1:
                    z = false;
                    break;
                case 0:
                    autoPlay = reader.decodeBooleanElement(desc, 0);
                    mask0 |= 1;
                    break;
                case 1:
                    muted = reader.decodeBooleanElement(desc, 1);
                    mask0 |= 2;
                    break;
                case 2:
                    timeShift = reader.decodeBooleanElement(desc, 2);
                    mask0 |= 4;
                    break;
                case 3:
                    KSerializer array = new ArrayListSerializer(StringSerializer.INSTANCE);
                    // The list read so far is passed as the previous value, and the lists are
                    // decoded with a String list serializer.
                    videoCodecs = (List) reader.decodeSerializableElement(desc, 3, array, videoCodecs);
                    mask0 |= 8;
                    break;
                case 4:
                    KSerializer array2 = new ArrayListSerializer(StringSerializer.INSTANCE);
                    audioCodecs = (List) reader.decodeSerializableElement(desc, 4, array2, audioCodecs);
                    mask0 |= 0x10;
                    break;
                case 5:
                    tunneled = reader.decodeBooleanElement(desc, 5);
                    mask0 |= 0x20;
                    break;
                case 6:
                    seekMode = (SeekMode) reader.decodeSerializableElement(desc, 6, EnumSerializers.createEnumSerializer("com.bitmovin.player.api.SeekMode", SeekMode.values()), seekMode);
                    mask0 |= 0x40;
                    break;
                case 7:
                    mediaFilter = (MediaFilter) reader.decodeSerializableElement(desc, 7, EnumSerializers.createEnumSerializer("com.bitmovin.player.api.media.MediaFilter", MediaFilter.values()), mediaFilter);
                    mask0 |= 0x80;
                    break;
                case 8:
                    mediaFilter2 = (MediaFilter) reader.decodeSerializableElement(desc, 8, EnumSerializers.createEnumSerializer("com.bitmovin.player.api.media.MediaFilter", MediaFilter.values()), mediaFilter2);
                    mask0 |= 0x100;
                    break;
                case 9:
                    audioFocus = reader.decodeBooleanElement(desc, 9);
                    mask0 |= 0x200;
                    break;
                case 10:
                    audioNoisy = reader.decodeBooleanElement(desc, 10);
                    mask0 |= 0x400;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }

        reader.endStructure(desc);

        // requiredMask is 0, so mask0 & 0 is always 0 and the missing-field branch never runs;
        // every element is optional.
        int requiredMask = 0;
        if (requiredMask != (mask0 & requiredMask)) {
            KotlinHelpers.throwMissingFieldException(mask0, requiredMask, desc);
            throw null;
        } else {
            // Each absent element falls back to its default. For example, input holding only muted
            // and seekMode gives mask0 = 0x2 | 0x40 = 0x42. Those two values come from the input,
            // and the rest become defaults: timeShift true, both filters Loose and the two default
            // codec lists.
            boolean autoPlay2 = (mask0 & 1) == 0 ? false : autoPlay;
            boolean muted2 = (mask0 & 2) == 0 ? false : muted;
            boolean timeShift2 = (mask0 & 4) == 0 ? true : timeShift;
            List videoCodecs2 =
                    (mask0 & 8) == 0 ? KotlinHelpers.listOf(new String[]{"av1", "hevc", "hvc", "vp9", "avc"}) : videoCodecs;
            List audioCodecs2 =
                    (mask0 & 0x10) == 0 ? KotlinHelpers.listOf(new String[]{"ec-3", "mp4a.a6", "ac-3", "mp4a.a5", "mp4a.40"}) : audioCodecs;
            boolean tunneled2 = (mask0 & 0x20) == 0 ? false : tunneled;
            SeekMode seekMode2 = (mask0 & 0x40) == 0 ? SeekMode.Exact : seekMode;
            MediaFilter mediaFilter4 = (mask0 & 0x80) == 0 ? MediaFilter.Loose : mediaFilter;
            MediaFilter mediaFilter5 = (mask0 & 0x100) == 0 ? MediaFilter.Loose : mediaFilter2;
            boolean audioFocus2 = (mask0 & 0x200) == 0 ? false : audioFocus;
            boolean audioNoisy2 = (mask0 & 0x400) == 0 ? false : audioNoisy;

            // the value at the eighth position is not part of the serialized form and stays null
            return new PlaybackConfig(autoPlay2, muted2, timeShift2, videoCodecs2, audioCodecs2, tunneled2, seekMode2, null, mediaFilter4, mediaFilter5, audioFocus2, audioNoisy2);
        }
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
