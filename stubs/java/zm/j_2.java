package zm;

/** Stand-in for Kotlin's Result under the renamed name zm.j_2: a() is Result.exceptionOrNull of a boxed result. */
public final class j_2 {

    private j_2() {
    }

    public static Throwable a(Object result) {
        return result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
    }
}
