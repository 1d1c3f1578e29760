package ci;

import java.util.List;
import java.util.concurrent.CancellationException;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * Stand-in for Kotlin's Intrinsics under its renamed name, with the helpers that the release build
 * merged into it: hands on to kotlin.jvm.internal.Intrinsics, CollectionsKt, CoroutineScopeKt and
 * kotlinx.serialization's PluginExceptionsKt. The other renamed names of Intrinsics extend it.
 */
public class Intrinsics {

    protected Intrinsics() {
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNull(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
    }

    public static void checkNotNull(Object value, String message) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value, message);
    }

    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    public static void throwUninitializedPropertyAccessException(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void throwMissingFieldException(int seen, int goldenMask, SerialDescriptor descriptor) {
        PluginExceptionsKt.throwMissingFieldException(seen, goldenMask, descriptor);
    }

    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    public static void cancel(CoroutineScope scope, CancellationException cause) {
        CoroutineScopeKt.cancel(scope, cause);
    }

    public static exceptions.ContextScope scopeOf(CoroutineContext context) {
        return new exceptions.ContextScope(CoroutineScopeKt.CoroutineScope(context).getCoroutineContext());
    }

    // the release build's short names of the same checks, which some callers of this name use

    /** checkNotNullParameter */
    public static void r(Object value, String paramName) {
        checkNotNullParameter(value, paramName);
    }

    /** checkNotNullExpressionValue */
    public static void q(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    /** checkNotNull */
    public static void o(Object value) {
        checkNotNull(value);
    }

    /** areEqual */
    public static boolean g(Object first, Object second) {
        return areEqual(first, second);
    }
}
