package appcontext;

import android.content.Context;
import android.util.TypedValue;
import java.io.Closeable;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.MapsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;

/**
 * Stand-in for the release build's merged holder class named AppContextHolder in many packages: the
 * application context that the app stores once, plus the Kotlin stdlib top-level functions that the
 * release build merged into it (lazy, lazyOf, closeFinally, mapCapacity), handed on to the stdlib.
 * The AppContextHolder of the other packages are thin aliases (subclasses) of this one.
 */
public class AppContextHolder {

    /** The application context, set once at start by the app's React package provider. */
    public static Context context;

    protected AppContextHolder() {
    }

    public static <T> Lazy<T> lazy(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }

    public static <T> Lazy<T> lazyOf(T value) {
        return LazyKt.lazyOf(value);
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    public static int mapCapacity(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    /** Density-independent pixels to pixels on the context's display. */
    public static float dpToPx(Context context, int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
