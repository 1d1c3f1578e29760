package coroutines;

import kotlin.jvm.functions.Function1;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;

/** Stand-in for the same descriptor builders and mapCapacity under a second renamed name: a thin alias of wn.c0 (l, M). */
public final class c0 {

    private c0() {
    }

    @SuppressWarnings("rawtypes")
    public static ho.h_2 l(String serialName, SerialKind kind, SerialDescriptor[] typeParameters, Function1 builder) {
        return wn.c0.l(serialName, kind, typeParameters, builder);
    }

    public static int M(int expectedSize) {
        return wn.c0.M(expectedSize);
    }
}
