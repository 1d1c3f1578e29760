package support;

/** Stand-in for Kotlin's Intrinsics under the renamed name support.Helpers: a thin alias of ci.Intrinsics, which hands on to kotlin.jvm.internal.Intrinsics. */
public final class Helpers extends ci.Intrinsics {

    private Helpers() {
    }
}
