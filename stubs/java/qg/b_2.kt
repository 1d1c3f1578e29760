/** Stand-in for kotlinx.coroutines' flow operators under their renamed names. */
@file:Suppress("UNCHECKED_CAST")

package qg

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

object b_2 {
    /** filterNotNull. */
    @JvmStatic
    fun <T : Any> E(source: Flow<T?>): ck.g_2<T> = source.filterNotNull().let { inner ->
        object : ck.g_2<T> {
            override suspend fun collect(collector: FlowCollector<T>) = inner.collect(collector)
        }
    }

    /** onEach(flow, action). */
    @JvmStatic
    fun <T> d0(action: Any, source: Flow<T>): Flow<T> = source.onEach(r.suspendBlock<T, Unit>(action))

    /** launchIn(flow, scope). */
    @JvmStatic
    fun Y(source: Flow<*>, scope: CoroutineScope): Job = source.launchIn(scope)

    /** distinctUntilChanged. */
    @JvmStatic
    fun <T> p0(source: Flow<T>): flow.z_2<T> = source.distinctUntilChanged().let { inner ->
        object : flow.z_2<T> {
            override suspend fun collect(collector: FlowCollector<T>) = inner.collect(collector)
        }
    }

    /** compareValues. */
    @JvmStatic
    fun <T : Comparable<*>> w(a: T?, b: T?): Int = compareValues(a, b)
}

/** distinctUntilChanged, as the extension that Kotlin callers import. */
fun <T> Flow<T>.p0(): Flow<T> = b_2.p0(this)
