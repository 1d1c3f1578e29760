package intrinsics;

/** Stand-in for Kotlin's Intrinsics under the renamed name intrinsics.KotlinHelpers: a thin alias of ci.Intrinsics, which hands on to kotlin.jvm.internal.Intrinsics. */
public final class KotlinHelpers extends ci.Intrinsics {

    private KotlinHelpers() {
    }
}
