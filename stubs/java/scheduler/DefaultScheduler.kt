/** Stand-in for kotlinx.coroutines' default dispatcher (DefaultScheduler) under its renamed name: hands on to Dispatchers.Default. */
package scheduler

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Runnable

open class DefaultScheduler(private val default: CoroutineDispatcher = Dispatchers.Default) : CoroutineDispatcher() {
    override fun isDispatchNeeded(context: CoroutineContext): Boolean = default.isDispatchNeeded(context)

    override fun dispatch(context: CoroutineContext, block: Runnable) = default.dispatch(context, block)

    override fun toString(): String = default.toString()
}
