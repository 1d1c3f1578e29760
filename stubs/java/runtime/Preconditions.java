package runtime;

/** Stand-in for Kotlin's Intrinsics under the renamed name runtime.Preconditions: a thin alias of ci.Intrinsics, which hands on to kotlin.jvm.internal.Intrinsics. */
public final class Preconditions extends ci.Intrinsics {

    private Preconditions() {
    }
}
