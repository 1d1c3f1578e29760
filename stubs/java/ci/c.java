package ci;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.CombineKt;
import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * Stand-in for Kotlin's Intrinsics under the release build's short name, with the short names of
 * the collection, coroutine-scope and serialization helpers merged into it; each hands on to the
 * served library (through {@link Intrinsics} where that has the full name).
 */
public final class c extends Intrinsics {

    private c() {
    }

    /** throwUninitializedPropertyAccessException */
    public static void S(String propertyName) {
        throwUninitializedPropertyAccessException(propertyName);
    }

    /** kotlinx.serialization's throwMissingFieldException */
    public static void R(int seen, int goldenMask, SerialDescriptor descriptor) {
        throwMissingFieldException(seen, goldenMask, descriptor);
    }

    /** throwIndexOverflow */
    public static void Q() {
        throwIndexOverflow();
    }

    /** listOf(element) */
    public static <T> List<T> I(T element) {
        return CollectionsKt.listOf(element);
    }

    /** listOf(vararg elements) */
    @SafeVarargs
    public static <T> List<T> J(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    /** arrayListOf(vararg elements) */
    @SafeVarargs
    public static <T> ArrayList<T> L(T... elements) {
        return CollectionsKt.arrayListOf(elements);
    }

    /** lastIndex of a list */
    public static int G(List<?> list) {
        return CollectionsKt.getLastIndex(list);
    }

    /** the range check of binarySearch(fromIndex, toIndex) */
    public static void M(int size, int fromIndex, int toIndex) {
        if (fromIndex > toIndex) {
            throw new IllegalArgumentException("fromIndex (" + fromIndex + ") is greater than toIndex (" + toIndex + ").");
        }
        if (fromIndex < 0) {
            throw new IndexOutOfBoundsException("fromIndex (" + fromIndex + ") is less than zero.");
        }
        if (toIndex > size) {
            throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + size + ").");
        }
    }

    /** CoroutineScope.cancel(cause) */
    public static void m(CoroutineScope scope, CancellationException cause) {
        cancel(scope, cause);
    }

    /** CoroutineScope.isActive */
    public static boolean H(CoroutineScope scope) {
        return CoroutineScopeKt.isActive(scope);
    }

    /** coroutineScope(block) */
    public static <R> Object B(Function2<? super CoroutineScope, ? super Continuation<? super R>, ?> block, Continuation<? super R> continuation) {
        return CoroutineScopeKt.coroutineScope(block, continuation);
    }

    /** FlowCollector.combineInternal(flows, arrayFactory, transform) */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object v(Continuation continuation, Function0 arrayFactory, Function3 transform, FlowCollector collector, Flow[] flows) {
        return CombineKt.combineInternal(collector, flows, arrayFactory, transform, continuation);
    }
}
