/**
 * Stand-in for the body of kotlinx.coroutines' zip (the block that zipImpl runs in coroutineScope)
 * under its renamed name: emits flow1.zip(flow2, transform) to the collector.
 */
@file:Suppress("UNCHECKED_CAST")

package ao

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.zip

class z_2(
    private val collector: FlowCollector<Any?>,
    private val flow1: Flow<Any?>,
    private val flow2: Flow<Any?>,
    private val transform: ln.q_2<*, *, *, *>,
    @Suppress("UNUSED_PARAMETER") completion: dn.d_2<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        collector.emitAll(flow1.zip(flow2, transform as suspend (Any?, Any?) -> Any?))
}
