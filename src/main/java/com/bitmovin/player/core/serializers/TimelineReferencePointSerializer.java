/*
 * Encodes TimelineReferencePoint as a bare string, start or end, rather than as a structure.
 * serialize maps each enum constant to its lowercase name and deserialize maps the string back,
 * with any other string decoding as Start. The two mappings must be kept in step whenever
 * constants are added.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.source.TimelineReferencePoint;

import app.model.ChannelMapper;
import kotlinx.serialization.descriptors.SerialDescriptor;

import coroutines.AppContextHolder;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import ci.Intrinsics;

import kotlin.NoWhenBranchMatchedException;

public final class TimelineReferencePointSerializer implements KSerializer {
    public static final TimelineReferencePointSerializer INSTANCE = new TimelineReferencePointSerializer();

    private TimelineReferencePointSerializer() {
    }

    @Override // go.KSerializer
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // Intrinsics.areEqual compares the strings exactly, so "End" or " end" decodes as Start,
        // not End.
        String value = decoder.decodeString();
        // Unrecognised values fall back to Start
        TimelineReferencePoint timelineReferencePoint = Intrinsics.areEqual(value, "start") ? TimelineReferencePoint.Start : Intrinsics.areEqual(value, "end") ? TimelineReferencePoint.End : TimelineReferencePoint.Start;
        return timelineReferencePoint;
    }

    @Override // go.KSerializer
    public final SerialDescriptor getDescriptor() {
        // A new descriptor named TimelineReferencePoint with ChannelMapper.kind is created on
        // every call rather than stored.
        return AppContextHolder.createDescriptor("TimelineReferencePoint", ChannelMapper.kind);
    }

    @Override // go.KSerializer
    public final void serialize(Encoder encoder, Object obj) {
        String str;
        TimelineReferencePoint value = (TimelineReferencePoint) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        switch (value) {
            case Start:
                str = "start";
                break;
            case End:
                str = "end";
                break;
            default:
                // Reached only by a constant other than Start or End. A new constant needs a case
                // here, or serialize throws NoWhenBranchMatchedException.
                throw new NoWhenBranchMatchedException();
        }
        encoder.encodeString(str);
    }
}
