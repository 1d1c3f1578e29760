package descriptors;

import kotlinx.serialization.descriptors.SerialDescriptor;

/** Stand-in for a descriptor built by buildClassSerialDescriptor under a readable renamed name: a thin alias of ho.h_2. */
public class ClassSerialDescriptor extends ho.h_2 {

    public ClassSerialDescriptor(SerialDescriptor real) {
        super(real);
    }
}
