package zm;

/** Stand-in for Kotlin's Unit under the renamed name zm.v_2: its field a is kotlin.Unit.INSTANCE. */
public final class v_2 {

    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private v_2() {
    }
}
