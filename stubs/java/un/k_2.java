package un;

import kotlin.text.StringsKt;

/** Stand-in for Kotlin's StringNumberConversionsKt under the renamed name un.k_2: hands on to the stdlib. */
public final class k_2 {

    private k_2() {
    }

    /** String.toDoubleOrNull() */
    public static Double D(String string) {
        return StringsKt.toDoubleOrNull(string);
    }

    /** String.toIntOrNull() */
    public static Integer E(String string) {
        return StringsKt.toIntOrNull(string);
    }
}
