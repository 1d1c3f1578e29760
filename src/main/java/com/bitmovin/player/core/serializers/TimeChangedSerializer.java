/*
 * Writes and reads a PlayerEvent.TimeChanged as a one-element structure holding time as a double
 * at index 0. serialize opens the structure from the shared descriptor and writes the single
 * element. deserialize loops over element indices until the end marker, then refuses to build the
 * event unless time was read.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.event.PlayerEvent;
import com.google.android.gms.internal.measurement.q4_2;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import runtime.Preconditions;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.KSerializer;
import app.surrogate.ShareMappings;

public final class TimeChangedSerializer implements KSerializer {
    public static final TimeChangedSerializer INSTANCE = new TimeChangedSerializer();
    /**
     * Created with the serial name, an element count of 1 and the required time element; no
     * further elements are added.
     */
    public static final PluginGeneratedSerialDescriptor descriptor = ShareMappings.descriptorWithElement("com.bitmovin.player.api.event.PlayerEvent.TimeChanged", null, 1, "time",
            false);

    private TimeChangedSerializer() {
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        PlayerEvent.TimeChanged changed = (PlayerEvent.TimeChanged) obj;
        Preconditions.checkNotNullParameter(encoder, "encoder");
        Preconditions.checkNotNullParameter(changed, "value");
        PluginGeneratedSerialDescriptor descriptor = TimeChangedSerializer.descriptor;
        q4_2 elementEncoder = q4_2.of(encoder.beginStructure(descriptor));
        elementEncoder.y(descriptor, 0, changed.time);
        elementEncoder.c(descriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Preconditions.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor descriptor = TimeChangedSerializer.descriptor;
        CompositeDecoder structure = decoder.beginStructure(descriptor);
        structure.decodeSequentially();
        // 0.0 is only a placeholder; the mask check below stops it from reaching the event when
        // time is absent.
        double time = 0.0;
        int more = 1;
        int seenFields = 0;
        while (more != 0) {
            int index = structure.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    more = 0;
                    break;
                case 0:
                    time = structure.decodeDoubleElement(descriptor, 0);
                    seenFields |= 1;
                    break;
                default:
                    // Any index other than 0 or the -1 end marker stops decoding with an
                    // exception.
                    throw new UnknownFieldException(index);
            }
        }
        structure.endStructure(descriptor);
        // Mask 1 is bit 0, the time element; an empty structure leaves seenFields at 0, fails this
        // test and goes to the missing-field exception.
        if (1 != (seenFields & 1)) {
            Preconditions.throwMissingFieldException(seenFields, 1, descriptor);
            throw null;
        }
        return new PlayerEvent.TimeChanged(time);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
