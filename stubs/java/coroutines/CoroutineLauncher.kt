/**
 * Stand-in for kotlinx.coroutines' builders under a readable renamed name: launch, withContext,
 * runBlocking and yield, handed on to r.c and kotlinx.coroutines.
 */
package coroutines

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield

object CoroutineLauncher {
    /** launch(scope, context, start, block); see r.c.j. */
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: Int, block: Any, mask: Int): u1_2 =
        r.c.j(scope, context, start, block, mask)

    /** withContext(context, block). */
    @JvmStatic
    suspend fun launch(block: Any, context: CoroutineContext): Any? = r.c.q(block, context)

    /** withContext(context, block). */
    @JvmStatic
    suspend fun <T> runInContext(block: suspend CoroutineScope.() -> T, context: CoroutineContext): T =
        withContext(context, block)

    /**
     * runBlocking(scope's context, block): runs [block] on the scope's dispatcher and blocks the
     * caller for its result. When the dispatcher needs no dispatch from the calling thread (an
     * immediate dispatcher called on its own thread), the block runs right here instead, so a
     * caller already on that thread does not wait on itself.
     */
    @JvmStatic
    fun launch(scope: CoroutineScope, block: Any): Any? {
        val context = scope.coroutineContext
        val dispatcher = context[ContinuationInterceptor] as? CoroutineDispatcher
        return if (dispatcher != null && !dispatcher.isDispatchNeeded(context)) {
            kotlinx.coroutines.runBlocking(EmptyCoroutineContext, r.suspendBlock(block))
        } else {
            kotlinx.coroutines.runBlocking(context, r.suspendBlock(block))
        }
    }

    /** runBlocking(context, block). */
    @JvmStatic
    fun runBlocking(context: CoroutineContext, block: Any): Any? =
        kotlinx.coroutines.runBlocking(context, r.suspendBlock(block))

    /** yield(). */
    @JvmStatic
    suspend fun yieldNow() = yield()
}
