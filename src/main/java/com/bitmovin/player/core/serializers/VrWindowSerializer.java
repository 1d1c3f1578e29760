/*
 * Writes and reads a VrViewingWindowConfig as four optional doubles at indices 0 to 3: maxPitch,
 * maxYaw, minPitch and minYaw, with defaults 90, 360, -90 and 0. serialize drops each field that
 * equals its default unless the encoder asks for defaults to be written. deserialize fills any
 * field it did not read with that same default. The default constants appear once in each
 * direction and must stay equal, or a round trip would change values.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.vr.VrViewingWindowConfig;
import com.google.android.gms.internal.measurement.q4_2;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import runtime.Preconditions;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.KSerializer;
import app.surrogate.ShareMappings;

public final class VrWindowSerializer implements KSerializer {
    public static final VrWindowSerializer INSTANCE = new VrWindowSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // All four elements are marked optional (true), which lets serialize leave them out and
        // lets deserialize accept their absence.
        PluginGeneratedSerialDescriptor serialDescriptor = ShareMappings.descriptorWithElement("com.bitmovin.player.api.vr.VrViewingWindowConfig", null, 4, "maxPitch", true);
        serialDescriptor.addElement("maxYaw", true);
        serialDescriptor.addElement("minPitch", true);
        serialDescriptor.addElement("minYaw", true);
        descriptor = serialDescriptor;
    }

    private VrWindowSerializer() {
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        VrViewingWindowConfig config = (VrViewingWindowConfig) value;
        boolean encodeMinYaw;
        boolean encodeMinPitch;
        boolean encodeMaxYaw;
        boolean encodeMaxPitch;
        Preconditions.checkNotNullParameter(encoder, "encoder");
        Preconditions.checkNotNullParameter(config, "value");
        PluginGeneratedSerialDescriptor descriptor = VrWindowSerializer.descriptor;
        CompositeEncoder structure = encoder.beginStructure(descriptor);
        // a field is written when defaults are encoded or it differs from its default
        if (structure.shouldEncodeElementDefault(descriptor, 0)) {
            encodeMaxPitch = true;
        } else {
            // Double.compare is exact, so a maxPitch of 90.0 is left out while 89.9999 is written.
            encodeMaxPitch = Double.compare(config.maxPitch, 90.0) != 0;
        }
        if (encodeMaxPitch) {
            q4_2.of(structure).y(descriptor, 0, config.maxPitch);
        }
        if (structure.shouldEncodeElementDefault(descriptor, 1)) {
            encodeMaxYaw = true;
        } else {
            // For example, a maxYaw of 360.0 is omitted unless defaults are requested, and 180.0
            // is written.
            encodeMaxYaw = Double.compare(config.maxYaw, 360.0) != 0;
        }
        if (encodeMaxYaw) {
            q4_2.of(structure).y(descriptor, 1, config.maxYaw);
        }
        if (structure.shouldEncodeElementDefault(descriptor, 2)) {
            encodeMinPitch = true;
        } else {
            // A minPitch of -90.0 matches the default and is skipped unless the encoder asks for
            // defaults.
            encodeMinPitch = Double.compare(config.minPitch, -90.0) != 0;
        }
        if (encodeMinPitch) {
            q4_2.of(structure).y(descriptor, 2, config.minPitch);
        }
        if (structure.shouldEncodeElementDefault(descriptor, 3)) {
            encodeMinYaw = true;
        } else {
            // Double.compare(-0.0, 0.0) is not 0, so a minYaw of -0.0 is written even though 0.0
            // would be dropped.
            encodeMinYaw = Double.compare(config.minYaw, 0.0) != 0;
        }
        if (encodeMinYaw) {
            q4_2.of(structure).y(descriptor, 3, config.minYaw);
        }
        structure.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Preconditions.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor descriptor = VrWindowSerializer.descriptor;
        CompositeDecoder structure = decoder.beginStructure(descriptor);
        structure.decodeSequentially();
        int more = 1;
        int seenFields = 0;
        // These are placeholders; a field whose bit stays clear is replaced by its default below,
        // not by this 0.0.
        double maxPitch = 0.0;
        double maxYaw = 0.0;
        double minPitch = 0.0;
        double minYaw = 0.0;
        while (more != 0) {
            int index = structure.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    more = 0;
                    break;
                case 0:
                    maxPitch = structure.decodeDoubleElement(descriptor, 0);
                    seenFields |= 1;
                    break;
                case 1:
                    maxYaw = structure.decodeDoubleElement(descriptor, 1);
                    seenFields |= 2;
                    break;
                case 2:
                    minPitch = structure.decodeDoubleElement(descriptor, 2);
                    seenFields |= 4;
                    break;
                case 3:
                    minYaw = structure.decodeDoubleElement(descriptor, 3);
                    seenFields |= 8;
                    break;
                default:
                    // An index other than 0 to 3 or the -1 end marker aborts decoding.
                    throw new UnknownFieldException(index);
            }
        }
        structure.endStructure(descriptor);
        if ((seenFields & 0) != 0) {
            Preconditions.throwMissingFieldException(seenFields, 0, descriptor);
            throw null;
        }
        // fields that were not read take their defaults
        double resolvedMaxPitch = (seenFields & 1) == 0 ? 90.0 : maxPitch;
        double resolvedMaxYaw = (seenFields & 2) == 0 ? 360.0 : maxYaw;
        double resolvedMinPitch = (seenFields & 4) == 0 ? -90.0 : minPitch;
        double resolvedMinYaw = (seenFields & 8) == 0 ? 0.0 : minYaw;
        // For example, input holding only maxYaw = 180 sets seenFields to 2, so the config is
        // built with maxPitch 90, maxYaw 180, minPitch -90 and minYaw 0.
        return new VrViewingWindowConfig(resolvedMaxPitch, resolvedMaxYaw, resolvedMinPitch, resolvedMinYaw);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
