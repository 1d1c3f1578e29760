package en;

/** Stand-in for Kotlin's COROUTINE_SUSPENDED marker under its renamed name: the runtime's own marker. */
public final class a_2 {
    public static final Object COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private a_2() {
    }
}
