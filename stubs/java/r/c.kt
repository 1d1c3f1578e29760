/** Stand-in for kotlinx.coroutines' builders under their renamed name: launch, withContext and runBlocking. */
@file:Suppress("UNCHECKED_CAST")

package r

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import coroutines.u1_2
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
            block as suspend CoroutineScope.() -> Unit,
        ))

    /** withContext(context, block). */
    @JvmStatic
    suspend fun q(block: Any, context: CoroutineContext): Any? =
        withContext(context, block as suspend CoroutineScope.() -> Any?)

    /** runBlocking(block). */
    @JvmStatic
    fun p(block: Any): Any? = runBlocking(EmptyCoroutineContext, block as suspend CoroutineScope.() -> Any?)

    /** kotlinx.serialization's JsonObjectBuilder.put(key, value). */
    @JvmStatic
    fun k(builder: JsonObjectBuilder, key: String, value: String?) = builder.put(key, value)
}
