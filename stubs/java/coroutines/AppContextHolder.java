package coroutines;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.internal.PrimitiveSerialDescriptor;
import kotlinx.serialization.internal.PrimitivesKt;

/**
 * Stand-in for the release build's merged AppContextHolder under the package coroutines: a thin alias of
 * appcontext.AppContextHolder, plus its kotlinx.serialization job (PrimitiveSerialDescriptor under three
 * names), which hands on to the served PrimitiveDescriptorSafe.
 */
public final class AppContextHolder extends appcontext.AppContextHolder {

    private AppContextHolder() {
    }

    public static PrimitiveSerialDescriptor createPrimitiveDescriptor(String serialName, PrimitiveKind kind) {
        return (PrimitiveSerialDescriptor) PrimitivesKt.PrimitiveDescriptorSafe(serialName, kind);
    }

    public static PrimitiveSerialDescriptor createEnumDescriptor(String serialName, PrimitiveKind kind) {
        return createPrimitiveDescriptor(serialName, kind);
    }

    public static PrimitiveSerialDescriptor createDescriptor(String serialName, PrimitiveKind kind) {
        return createPrimitiveDescriptor(serialName, kind);
    }
}
