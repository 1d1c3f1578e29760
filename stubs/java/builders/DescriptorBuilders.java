package builders;

import descriptors.ClassSerialDescriptor;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.descriptors.SerialDescriptor;

/** Stand-in for kotlinx.serialization's buildClassSerialDescriptor under a readable renamed name: a thin alias of wn.c0.k. */
public final class DescriptorBuilders {

    private DescriptorBuilders() {
    }

    @SuppressWarnings("rawtypes")
    public static ClassSerialDescriptor createClassDescriptor(String serialName, SerialDescriptor[] typeParameters, Function1 builderAction) {
        return new ClassSerialDescriptor(wn.c0.k(serialName, typeParameters, builderAction).getReal());
    }
}
