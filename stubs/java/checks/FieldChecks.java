package checks;

import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * Stand-in for kotlinx.serialization's throwMissingFieldException (merged into Kotlin's Intrinsics by
 * the release build) under the renamed name checks.FieldChecks: hands on to ci.Intrinsics.
 */
public final class FieldChecks {

    private FieldChecks() {
    }

    public static void throwMissingField(int seen, int goldenMask, SerialDescriptor descriptor) {
        ci.Intrinsics.throwMissingFieldException(seen, goldenMask, descriptor);
    }
}
