package wn;

import kotlin.jvm.functions.Function1;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.SerialKind;

/**
 * Stand-in for kotlinx.serialization's descriptor builders (SerialDescriptorsKt) and the stdlib's
 * mapCapacity under their renamed name: a = PrimitiveSerialDescriptor, b = SerialDescriptor(name,
 * original), k = buildClassSerialDescriptor, l = buildSerialDescriptor, M = mapCapacity; hands on
 * to the served functions.
 */
public final class c0 {

    private c0() {
    }

    public static jo.j1 a(String serialName, PrimitiveKind kind) {
        return new jo.j1(SerialDescriptorsKt.PrimitiveSerialDescriptor(serialName, kind));
    }

    public static ho.p_2 b(String serialName, SerialDescriptor original) {
        return new ho.p_2(SerialDescriptorsKt.SerialDescriptor(serialName, original));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static ho.h_2 k(String serialName, SerialDescriptor[] typeParameters, Function1 builderAction) {
        return new ho.h_2(SerialDescriptorsKt.buildClassSerialDescriptor(serialName, typeParameters, builderAction));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static ho.h_2 l(String serialName, SerialKind kind, SerialDescriptor[] typeParameters, Function1 builder) {
        return new ho.h_2(SerialDescriptorsKt.buildSerialDescriptor(serialName, kind, typeParameters, builder));
    }

    public static int M(int expectedSize) {
        return kotlin.collections.MapsKt.mapCapacity(expectedSize);
    }
}
