package intrinsics;

/** Stand-in for Kotlin's Intrinsics under the renamed name intrinsics.Checks: a thin alias of ci.Intrinsics, which hands on to kotlin.jvm.internal.Intrinsics. */
public final class Checks extends ci.Intrinsics {

    private Checks() {
    }
}
