/** Stand-in for kotlinx.coroutines' IO dispatcher (DefaultIoScheduler) under its renamed name: hands on to Dispatchers.IO. */
package scheduler

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Runnable

/**
 * Does not override limitedParallelism, so views share Dispatchers.IO's thread limit, unlike
 * kotlinx.coroutines' elastic IO views.
 */
open class IoScheduler(private val io: CoroutineDispatcher = Dispatchers.IO) : CoroutineDispatcher() {
    override fun isDispatchNeeded(context: CoroutineContext): Boolean = io.isDispatchNeeded(context)

    override fun dispatch(context: CoroutineContext, block: Runnable) = io.dispatch(context, block)

    override fun toString(): String = io.toString()
}
