/*
 * Encodes a ScheduleSurrogate by writing each of its list entries as an AdItem at consecutive
 * element indexes, using a descriptor built for that value. Decoding is not supported and always
 * ends in an exception. getDescriptor reports the static descriptor, but serialize does not write
 * against it.
 */
package app.surrogate;

import builders.DescriptorBuilders;
import callbacks.DescriptorElementsBuilder;
import com.bitmovin.player.api.advertising.AdItem;
import com.google.android.gms.internal.measurement.q4_2;
import descriptors.ClassSerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.KSerializer;
import ci.Intrinsics;
import kotlinx.serialization.encoding.Decoder;
import io.ValueChecker;
import io.ValueWriter;
import shared.StaticLambdas;

import java.util.Iterator;

public final class ScheduleSurrogateSerializer implements KSerializer {
    public static final ScheduleSurrogateSerializer INSTANCE = new ScheduleSurrogateSerializer();
    public static final ClassSerialDescriptor descriptor = DescriptorBuilders.createClassDescriptor(
        "ScheduleSurrogateDescriptor", new SerialDescriptor[0], StaticLambdas.SCHEDULE_DESCRIPTOR_BUILDER);

    @Override
    public final void serialize(kotlinx.serialization.encoding.Encoder encoder, Object obj) {
        ScheduleSurrogate value = (ScheduleSurrogate) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        int index = 0;
        // The structure is written against a descriptor built for this value.
        ClassSerialDescriptor elementsDescriptor = DescriptorBuilders.createClassDescriptor(
            "ScheduleSurrogateDescriptor", new SerialDescriptor[0], new DescriptorElementsBuilder(value, 5));
        ValueChecker output = io.d_2.of(encoder).b(elementsDescriptor);

        Iterator iterator = value.schedule.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            int nextIndex = index + 1;
            // index starts at 0 and grows by one per element, so it turns negative only after an
            // int overflow past Integer.MAX_VALUE elements. That case is reported instead of being
            // written at a bad index.
            if (index >= 0) {
                // The cast throws ClassCastException if the list holds anything other than an
                // AdItem.
                AdItem item = (AdItem) element;
                ((q4_2) output).E(elementsDescriptor, index, com.bitmovin.player.core.serializers.AdItemSerializer.INSTANCE, item);
                index = nextIndex;
                continue;
            }
            Intrinsics.throwIndexOverflow();
            throw null;
        }

        // This line is also reached for an empty list, in which case no element was written before
        // skipField.
        output.skipField(elementsDescriptor);
    }

    @Override
    public final Object deserialize(Decoder input) {
        // The thrown value comes from the helper, so any attempt to decode this type fails.
        throw SurrogateUtils.unsupportedDecoding(input, "decoder", "Deserializing ScheduleSurrogate not implemented");
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
