/** Stand-in for the push SDK's pending result: a value set later, which a caller may wait for. */
package result

import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

class PendingResult {
    private val done = CountDownLatch(1)

    @Volatile
    var result: Any? = null
        private set

    fun setResult(value: Any?) {
        result = value
        done.countDown()
    }

    fun await(timeoutMillis: Long): Boolean = done.await(timeoutMillis, TimeUnit.MILLISECONDS)
}
