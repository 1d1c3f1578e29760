package mg

import java.io.Closeable

/**
 * Stand-in for Kotlin stdlib helpers under the renamed name mg.s0_2: b0 = lazy (hands on to the
 * served kotlin.lazy), s = closeFinally (the use {} epilogue: closes, keeping the first failure).
 */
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
}
