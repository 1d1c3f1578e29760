package exceptions;

/**
 * Stand-in for kotlinx.coroutines' internal ANDROID_DETECTED flag under a renamed name (version):
 * whether android.os.Build can be found (it is not initialized here, so a JVM without Android's
 * runtime is not left with a class whose initialization failed). exceptions.ThrowableFactories reads it, as the library
 * does, only to pick its constructor cache.
 */
public final class PlatformProbe {
    public static final boolean version = detect();

    private PlatformProbe() {
    }

    private static boolean detect() {
        try {
            Class.forName("android.os.Build", false, PlatformProbe.class.getClassLoader());
            return true;
        } catch (Throwable t) {
            return false;
        }
    }
}
