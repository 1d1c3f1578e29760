/**
 * Stand-in for kotlinx.coroutines' builders under a readable renamed name: launch, withContext,
 * runBlocking and yield, handed on to r.c and kotlinx.coroutines.
 */
package coroutines

import kotlin.coroutines.CoroutineContext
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

    /** runBlocking(context, block). */
    @JvmStatic
    fun runBlocking(context: CoroutineContext, block: Any): Any? =
        kotlinx.coroutines.runBlocking(context, r.suspendBlock(block))

    /** yield(). */
    @JvmStatic
    suspend fun yieldNow() = yield()
}
