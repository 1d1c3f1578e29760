/*
 * Converts LowLatencySynchronizationConfig to and from a three-element structure:
 * playbackRateThreshold and seekThreshold, both doubles with defaults 1.0 and 4.0, and
 * playbackRate, a float that must be present. deserialize tracks seen indexes in bitMask0, fails
 * without bit 2 and fills each threshold with its default when its bit is clear. serialize mirrors
 * this by leaving a threshold out when it equals its default and output.accepts(serialDesc) is
 * false. The default constants appear in both methods and must change together.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.live.LowLatencySynchronizationConfig;
import com.google.android.gms.internal.measurement.q4_2;

import kotlinx.serialization.descriptors.SerialDescriptor;

import app.serialization.FormField;

import app.surrogate.ShareMappings;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import io.ValueReader;
import io.ValueWriter;

import ci.Intrinsics;

import kotlinx.serialization.UnknownFieldException;

public final class LowLatencySynchronizationConfigSerializer implements KSerializer {
    public static final LowLatencySynchronizationConfigSerializer INSTANCE = new LowLatencySynchronizationConfigSerializer();
    public static final FormField descriptor;

    static {
        // playbackRateThreshold and seekThreshold are added with true, matching the two values
        // that deserialize may default; playbackRate is added with false, matching the one it
        // requires.
        FormField entry = ShareMappings.createConfiguredItem("com.bitmovin.player.api.live.LowLatencySynchronizationConfig", null, 3, "playbackRateThreshold", true);
        entry.addElement("seekThreshold", true);
        entry.addElement("playbackRate", false);
        descriptor = entry;
    }

    private LowLatencySynchronizationConfigSerializer() {
    }

    @Override // go.KSerializer
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        FormField serialDesc = descriptor;
        ValueReader dec = io.CompositeValueReader.of(decoder.beginStructure(serialDesc));
        dec.reset();
        int bitMask0 = 0;
        double playbackRateThreshold = 0.0d;
        double seekThreshold = 0.0d;
        float playbackRate = 0.0f;
        boolean input = true;
        while (input) {
            int inputCode = dec.readCount(serialDesc);
            if (inputCode != -1) {
                switch (inputCode) {
                    case 0:
                        playbackRateThreshold = dec.readDouble(serialDesc, 0);
                        bitMask0 = bitMask0 | 1;
                        break;
                    case 1:
                        seekThreshold = dec.readDouble(serialDesc, 1);
                        bitMask0 = bitMask0 | 2;
                        break;
                    case 2:
                        playbackRate = dec.readFloat(serialDesc, 2);
                        bitMask0 = bitMask0 | 4;
                        break;
                    default:
                        throw new UnknownFieldException(inputCode);
                }
            } else {
                input = false;
            }
        }
        dec.skip(serialDesc);
        // Only bit 2 is required. Example: input holding only playbackRate 1.2 gives bitMask0 4,
        // so the config is built with 1.0, 4.0 and 1.2.
        if ((bitMask0 & 4) != 0) {
            double playbackRateThreshold2 = (bitMask0 & 1) != 0 ? playbackRateThreshold : 1.0d;
            double seekThreshold2 = (bitMask0 & 2) != 0 ? seekThreshold : 4.0d;
            return new LowLatencySynchronizationConfig(playbackRateThreshold2, seekThreshold2, playbackRate);
        }
        Intrinsics.throwMissingFieldException(bitMask0, 4, serialDesc);
        throw null;
    }

    @Override // go.KSerializer
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // go.KSerializer
    public final void serialize(Encoder encoder, Object obj) {
        LowLatencySynchronizationConfig value = (LowLatencySynchronizationConfig) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        FormField serialDesc = descriptor;
        io.b_2 output = io.d_2.of(encoder).b(serialDesc);
        boolean isFirstRun = output.accepts(serialDesc);
        double playbackRateThreshold = value.playbackRateThreshold;
        // A threshold of exactly 1.0 is left out unless accepts returned true. Because deserialize
        // restores 1.0 for an absent index 0, the value still survives the round trip.
        if (isFirstRun || Double.compare(playbackRateThreshold, 1.0d) != 0) {
            q4_2.of(output).y(serialDesc, 0, playbackRateThreshold);
        }
        // accepts is asked again for index 1 instead of reusing the first answer; the default
        // compared against here is 4.0, the same one deserialize restores.
        boolean isFirstRun2 = output.accepts(serialDesc);
        double seekThreshold = value.seekThreshold;
        if (isFirstRun2 || Double.compare(seekThreshold, 4.0d) != 0) {
            q4_2.of(output).y(serialDesc, 1, seekThreshold);
        }
        float playbackRate = value.playbackRate;
        q4_2 qEnc = q4_2.of(output);
        // playbackRate has no default and is always written, which matches the bit-2 requirement
        // in deserialize.
        qEnc.A(serialDesc, 2, playbackRate);
        output.skipField(descriptor);
    }
}
