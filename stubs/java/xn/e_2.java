package xn;

/**
 * Stand-in for kotlinx-coroutines-android's HandlerDispatcherKt under its renamed name: the release
 * build reads its static field a only to start the class before a handler dispatcher is made.
 */
public final class e_2 {
    public static int a;

    private e_2() {
    }
}
