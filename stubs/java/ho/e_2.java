package ho;

import kotlinx.serialization.descriptors.PrimitiveKind;

/** Stand-in for kotlinx.serialization's PrimitiveKind constants under their renamed names: f = INT, i = STRING. */
public final class e_2 {
    public static final PrimitiveKind f = PrimitiveKind.INT.INSTANCE;
    public static final PrimitiveKind i = PrimitiveKind.STRING.INSTANCE;

    private e_2() {
    }
}
