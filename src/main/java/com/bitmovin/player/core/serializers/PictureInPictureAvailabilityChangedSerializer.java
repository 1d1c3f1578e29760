/*
 * Maps PlayerEvent.PictureInPictureAvailabilityChanged to a one-element structure that holds the
 * boolean isPictureInPictureAvailable at index 0. Deserialize loops over element indices until the
 * end marker, accepts only index 0 and requires that element to be present. Serialize writes that
 * single element and closes the structure. Both methods share the static descriptor, so the index
 * used here must match its one declared element.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.event.PlayerEvent;
import com.google.android.gms.internal.measurement.q4_2;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.KSerializer;
import app.surrogate.ShareMappings;
import util.Checks;

public final class PictureInPictureAvailabilityChangedSerializer implements KSerializer {
    public static final PictureInPictureAvailabilityChangedSerializer INSTANCE = new PictureInPictureAvailabilityChangedSerializer();
    /**
     * Declares a single element, so during decoding any index other than 0 is treated as unknown.
     */
    public static final PluginGeneratedSerialDescriptor descriptor = ShareMappings.createConfiguredItem("com.bitmovin.player.api.event.PlayerEvent.PictureInPictureAvailabilityChanged", null, 1, "isPictureInPictureAvailable", false);
    private PictureInPictureAvailabilityChangedSerializer() {
        super();
    }
    @Override
    public final Object deserialize(final Decoder decoder) {
        Checks.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor descriptor = PictureInPictureAvailabilityChangedSerializer.descriptor;
        CompositeDecoder inputStream = decoder.beginStructure(descriptor);
        int read = 1;
        // This false default never reaches the event, because the check after the loop throws when
        // the element is absent.
        boolean isPictureInPictureAvailable = false;
        int elementCount = 0;
        inputStream.decodeSequentially();
        while (read != 0) {
            int index = inputStream.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index == 0) {
                    isPictureInPictureAvailable = inputStream.decodeBooleanElement(descriptor, 0);
                    elementCount |= 1;
                } else {
                    throw new UnknownFieldException(index);
                }
            } else
                read = 0;
        }
        inputStream.endStructure(descriptor);
        // For example, an empty structure leaves elementCount at 0, and 0 & 1 = 0, so the
        // missing-field path runs with expected mask 1.
        if ((elementCount & 1) != 1) {
            Checks.throwMissingFieldException(elementCount, 1, descriptor);
            // not reached: throwMissingFieldException always throws
            throw null;
        }
        return new PlayerEvent.PictureInPictureAvailabilityChanged(isPictureInPictureAvailable);
    }
    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
    @Override
    public final void serialize(final Encoder encoder, final Object obj) {
        PlayerEvent.PictureInPictureAvailabilityChanged value = (PlayerEvent.PictureInPictureAvailabilityChanged) obj;
        Checks.checkNotNullParameter(encoder, "encoder");
        Checks.checkNotNullParameter(value, "value");
        PluginGeneratedSerialDescriptor descriptor = PictureInPictureAvailabilityChangedSerializer.descriptor;
        q4_2 beginField = q4_2.of(encoder.beginStructure(descriptor));
        // Only element 0 is written, matching the descriptor's single element.
        beginField.x(descriptor, 0, value.isPictureInPictureAvailable);
        beginField.c(descriptor);
    }
}
