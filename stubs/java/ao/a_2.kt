/**
 * Stand-in for kotlinx.coroutines' AbstractSharedFlow (the slot table of a shared or state flow)
 * under its renamed name: a kotlinx.coroutines.flow.internal.AbstractSharedFlow.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ao

import kotlinx.coroutines.flow.internal.AbstractSharedFlow
import kotlinx.coroutines.flow.internal.AbstractSharedFlowSlot

internal abstract class a_2<S : AbstractSharedFlowSlot<*>> : AbstractSharedFlow<S>()
