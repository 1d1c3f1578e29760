/*
 * Encodes an ImaAdBreakImpl by copying its fields into a DefaultImaAdBreakSurrogate and delegating
 * to the surrogate's own serializer; the descriptor is borrowed from that serializer, so the
 * written shape is the surrogate's. Decoding is not supported: deserialize always throws.
 */
package com.bitmovin.player.core.serializers;

import app.surrogate.DefaultImaAdBreakSurrogate;
import app.surrogate.SerializerErrors;

import com.bitmovin.player.api.advertising.AdTag;
import com.bitmovin.player.core.ima.ImaAdBreakImpl;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import java.util.List;

import runtime.KotlinHelpers;

import kotlinx.serialization.KSerializer;

public final class DefaultImaAdBreakSerializer implements KSerializer {
    public static final DefaultImaAdBreakSerializer INSTANCE;
    public static final SerialDescriptor descriptor;

    @Override
    public final void serialize(Encoder encoder, Object value) {
        KotlinHelpers.checkNotNullParameter(encoder, "encoder");
        // value must be an ImaAdBreakImpl; any other type fails with ClassCastException at the
        // first field read.
        KotlinHelpers.checkNotNullParameter(value, "value");
        Object obj = DefaultImaAdBreakSurrogate.Companion;
        Double target = ((ImaAdBreakImpl)value).itemDuration;
        String idSurrogate = ((ImaAdBreakImpl)value).id;
        double durationSurrogate = ((ImaAdBreakImpl)value).duration;
        AdTag[] fallbackTagsSurrogate = ((ImaAdBreakImpl)value).fallbackTags;
        String positionSurrogate = ((ImaAdBreakImpl)value).position;
        Double startTimeSurrogate = ((ImaAdBreakImpl)value).startTime;
        AdTag tagSurrogate = ((ImaAdBreakImpl)value).tag;
        Integer maxAdCountSurrogate = ((ImaAdBreakImpl)value).maxAdCount;
        List adBreaksSurrogate = ((ImaAdBreakImpl)value).ads;
        // The argument order differs from the field reads above; it must match the surrogate
        // constructor (replaceContentDuration, id, scheduleTime, fallbackTags, position,
        // skippableAfter, tag, currentFallbackIndex, ads).
        encoder.encodeSerializableValue(DefaultImaAdBreakSurrogate.Companion.serializer(), new DefaultImaAdBreakSurrogate(target, idSurrogate, durationSurrogate, fallbackTagsSurrogate, positionSurrogate, startTimeSurrogate, tagSurrogate, maxAdCountSurrogate, adBreaksSurrogate));
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        // Throws for every input without reading from the decoder; the error comes from
        // SerializerErrors.notImplemented.
        throw SerializerErrors.notImplemented(decoder, "decoder", "Deserializing DefaultImaAdBreak is not implemented");
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    private DefaultImaAdBreakSerializer() {
    }

    static {
        INSTANCE = new DefaultImaAdBreakSerializer();
        // Taken once at class initialisation, so this class and the surrogate serializer report
        // the same descriptor object.
        descriptor = DefaultImaAdBreakSurrogate.Companion.serializer().getDescriptor();
    }
}
