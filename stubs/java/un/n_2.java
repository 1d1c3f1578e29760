package un;

import kotlin.text.StringsKt;

/** Stand-in for Kotlin's StringsKt (the _Strings part) under the renamed name un.n_2: hands on to the stdlib. */
public final class n_2 {

    private n_2() {
    }

    /** String.dropLast(1): the string without its last character */
    public static String t0(String string) {
        return StringsKt.dropLast(string, 1);
    }
}
