/**
 * Stand-in for kotlinx.coroutines' StateFlowImpl (the flow that owns state-flow slots) under a
 * readable renamed name: an ao.a_2 slot table; the callers use only its type (a slot casts its owner to it).
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package flow

import kotlinx.coroutines.flow.internal.AbstractSharedFlowSlot

internal abstract class SlotOwner<S : AbstractSharedFlowSlot<*>> : ao.a_2<S>()
