/**
 * Stand-in for Kotlin stdlib and kotlinx.coroutines top-level helpers under the renamed name
 * mg.s0_2: b0 = lazy, s = closeFinally (the use {} epilogue: closes, keeping the first failure),
 * a = Channel, B0 = withTimeout, handed on to the served libraries.
 */
package mg

import java.io.Closeable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.withTimeout

object s0_2 {

    @JvmStatic
    fun <T> b0(initializer: () -> T): Lazy<T> = lazy(initializer)

    @JvmStatic
    fun s(closeable: Closeable?, cause: Throwable?) {
        when {
            closeable == null -> {}
            cause == null -> closeable.close()
            else -> try {
                closeable.close()
            } catch (closeException: Throwable) {
                cause.addSuppressed(closeException)
            }
        }
    }

    /** Channel(capacity, onBufferOverflow); [mask] bit 1 leaves the capacity, bit 2 the overflow at their defaults. */
    @JvmStatic
    fun <E> a(capacity: Int, onBufferOverflow: BufferOverflow?, mask: Int): yn.g_2<E> = yn.g_2.of(Channel(
        if (mask and 1 != 0) Channel.RENDEZVOUS else capacity,
        if (mask and 2 != 0 || onBufferOverflow == null) BufferOverflow.SUSPEND else onBufferOverflow,
    ))

    /** withTimeout(timeMillis, block). */
    @JvmStatic
    suspend fun <T> B0(timeMillis: Long, block: suspend CoroutineScope.() -> T): T = withTimeout(timeMillis, block)
}
