package la;

/**
 * Stand-in for the IMA SDK's listener of its host page load under its release-build name (a
 * merged class of the release build; no registry serves the SDK). The stand-in loader never
 * completes that load, so nothing calls it.
 */
public final class g_2 {
    public final Object target;
    public final int kind;

    public g_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
