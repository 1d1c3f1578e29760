/*
 * Serializes a ViewingDirectionSurrogate as a three-element structure of doubles named pitch, roll
 * and yaw, at indices 0, 1 and 2. serialize writes all three in that order through a
 * StructureWriter. deserialize reads elements in whatever order the decoder reports them and
 * records each in a bit mask, which it passes to the surrogate constructor along with the values.
 * childSerializers and typeParametersSerializers report the element and type-parameter serializers
 * a GeneratedSerializer exposes.
 */
package com.bitmovin.player.core.serializers;

import com.google.android.gms.internal.measurement.StructureWriter;

import helpers.KotlinHelpers;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import app.surrogate.ViewingDirectionSurrogate;

public final class ViewingDirectionSurrogateSerializer implements GeneratedSerializer {
    /**
     * INSTANCE is declared before the static block, so it already exists when it is passed to the
     * descriptor as the owning serializer.
     */
    public static final ViewingDirectionSurrogateSerializer INSTANCE = new ViewingDirectionSurrogateSerializer();

    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.bitmovin.player.json.serializers.ViewingDirectionSurrogate", INSTANCE, 3);
        // false marks each element as not optional, and the order of these calls fixes the indices
        // used in both methods.
        desc.addElement("pitch", false);
        desc.addElement("roll", false);
        desc.addElement("yaw", false);

        descriptor = desc;
    }

    private ViewingDirectionSurrogateSerializer() {
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        ViewingDirectionSurrogate surrogate = (ViewingDirectionSurrogate) value;
        KotlinHelpers.checkNotNullParameter(encoder, "encoder");
        KotlinHelpers.checkNotNullParameter(surrogate, "value");

        PluginGeneratedSerialDescriptor desc = this.descriptor;

        CompositeEncoder structure = encoder.beginStructure(desc);

        StructureWriter writer = new StructureWriter(structure);

        double pitch = surrogate.pitch;
        // Elements are written strictly in index order, pitch 0, roll 1, yaw 2, matching the
        // descriptor.
        writer.encodeDoubleElement(desc, 0, pitch);

        double roll = surrogate.roll;
        writer.encodeDoubleElement(desc, 1, roll);

        double yaw = surrogate.yaw;
        writer.encodeDoubleElement(desc, 2, yaw);

        structure.endStructure(desc);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        KotlinHelpers.checkNotNullParameter(decoder, "decoder");

        ViewingDirectionSurrogate surrogate;

        PluginGeneratedSerialDescriptor desc = this.descriptor;
        CompositeDecoder reader = decoder.beginStructure(desc);
        reader.decodeSequentially();

        // These values are passed on unchanged for any element the input lacks, with that
        // element's mask bit left clear.
        double pitch = 0.0;
        double roll = 0.0;
        double yaw = 0.0;

        int mask0 = 0;
        boolean z = true;
        while (z) {
            // -1 ends the loop; any index above 2 is rejected with UnknownFieldException.
            int index = reader.decodeElementIndex(desc);
            switch (index) {
                case -1:
                    z = false;
                    break;
                case 0:
                    pitch = reader.decodeDoubleElement(desc, 0);
                    mask0 |= 1;
                    break;
                case 1:
                    roll = reader.decodeDoubleElement(desc, 1);
                    mask0 |= 2;
                    break;
                case 2:
                    yaw = reader.decodeDoubleElement(desc, 2);
                    mask0 |= 4;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }

        reader.endStructure(desc);

        // No missing-field check is made here; the mask goes to the constructor with the values.
        // For example, input with only pitch 10 and yaw 90 gives mask0 = 1 | 4 = 5 and roll 0.0.
        surrogate = new ViewingDirectionSurrogate(mask0, pitch, roll, yaw);

        return surrogate;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // One DoubleSerializer per element, in descriptor order.
        DoubleSerializer ds = DoubleSerializer.INSTANCE;
        return new KSerializer[]{ds, ds, ds};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() { return new KSerializer[0];
    }
}
