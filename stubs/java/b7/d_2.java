package b7;

/**
 * Stand-in for the IMA SDK's factory under its release-build name (no registry serves the SDK):
 * k() gives the one instance. The player only checks that it exists; it makes the SDK's objects
 * through their own constructors.
 */
public final class d_2 {
    private static final d_2 INSTANCE = new d_2();

    private d_2() {
    }

    public static d_2 k() {
        return INSTANCE;
    }
}
