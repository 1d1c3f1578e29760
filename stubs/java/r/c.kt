/** Stand-in for kotlinx.coroutines' builders under their renamed name: launch, withContext and runBlocking. */
@file:Suppress("UNCHECKED_CAST")

package r

import coroutines.u1_2
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.put

object c {
    /** launch(scope, context, start, block); [mask] bit 1 leaves the context, bit 2 the start at their defaults. */
    @JvmStatic
    fun j(scope: CoroutineScope, context: CoroutineContext?, start: Int, block: Any, mask: Int): u1_2 =
        u1_2.of(scope.launch(
            if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context,
            if (mask and 2 != 0) CoroutineStart.DEFAULT else CoroutineStart.entries[start],
            suspendBlock(block),
        ))

    /** withContext(context, block). */
    @JvmStatic
    suspend fun q(block: Any, context: CoroutineContext): Any? =
        withContext(context, suspendBlock(block))

    /** runBlocking(block). */
    @JvmStatic
    fun p(block: Any): Any? = runBlocking(EmptyCoroutineContext, suspendBlock(block))

    /** kotlinx.serialization's JsonObjectBuilder.put(key, value). */
    @JvmStatic
    fun k(builder: JsonObjectBuilder, key: String, value: String?) = builder.put(key, value)
}

/**
 * [block] as a suspend function of one argument. A renamed SuspendLambda (fn.h_2) is started through
 * its create(value, d_2): its own invoke casts the continuation to d_2, which the runtime's are not.
 */
internal fun <R, T> suspendBlock(block: Any): suspend R.() -> T =
    if (block is fn.h_2) {
        {
            val receiver = this
            suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                (block.create(receiver, dn.d_2.of(continuation)) as fn.h_2).invokeSuspend(Unit)
            } as T
        }
    } else {
        block as suspend R.() -> T
    }
