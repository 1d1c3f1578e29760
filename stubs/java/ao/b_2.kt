/**
 * Stand-in for kotlinx.coroutines' AbstractSharedFlowSlot under its renamed name: a
 * kotlinx.coroutines.flow.internal.AbstractSharedFlowSlot whose allocateLocked and freeLocked are
 * a and b.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package ao

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.internal.AbstractSharedFlowSlot

internal abstract class b_2<F : a_2<*>> : AbstractSharedFlowSlot<F>() {
    /** allocateLocked(flow): claims this slot for [flow]. */
    abstract fun a(flow: F): Boolean

    /** freeLocked(flow): frees this slot, returning the continuations to resume. */
    abstract fun b(flow: F): Array<dn.d_2<*>?>

    override fun allocateLocked(flow: F): Boolean = a(flow)

    override fun freeLocked(flow: F): Array<Continuation<Unit>?> = b(flow) as Array<Continuation<Unit>?>
}
