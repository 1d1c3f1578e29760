/*
 * One Function1 whose behaviour depends on caseIndex. Case 0 adds string elements to a serial
 * descriptor being built from a RemoteControlConfig. Every other case folds an item from a layout
 * action into a PlayerState2.
 */
package app.surrogate

import com.bitmovin.player.api.casting.RemoteControlConfig
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import layout.actions.Action
import layout.actions.DeferredItemAction
import layout.actions.ItemAction
import layout.actions.SwitchItemAction
import layout.actions.ToggleItemAction
import model.PlayerState2

// Several one-argument callbacks sharing one class; caseIndex selects which one runs.
internal class RemoteControlConfigLambda private constructor(
    private val caseIndex: Int,
    private val includeReceiver: Boolean,
    private val source: Any
) : Function1<Any?, Any> {
    /**
     * caseIndex must match the action's concrete type (1 ItemAction, 2 DeferredItemAction, 3
     * ToggleItemAction, any other SwitchItemAction), or the cast in updateState throws.
     */
    constructor(action: Action, includeReceiver: Boolean, caseIndex: Int) : this(caseIndex, includeReceiver, action)

    /**
     * Fixes caseIndex at 0, the descriptor-building case.
     */
    constructor(includeReceiver: Boolean, config: RemoteControlConfig) : this(0, includeReceiver, config)

    private fun updateState(state: PlayerState2): PlayerState2 = when (caseIndex) {
        1 -> state.withItem((source as ItemAction).item, includeReceiver)
        // The item is read through itemSource.value on every call, not captured at construction.
        2 -> state.withItem((source as DeferredItemAction).itemSource.value.item, includeReceiver)
        3 -> state.withItem((source as ToggleItemAction).item, includeReceiver)
        else -> state.withItem((source as SwitchItemAction).item, includeReceiver)
    }

    override fun invoke(p1: Any?): Any = when (caseIndex) {
        0 -> {
            val descriptor = p1 as ClassSerialDescriptorBuilder
            // The optional receiverStylesheetUrl element comes first, then one String element per
            // customReceiverConfig key, in the map's key order.
            if (includeReceiver) descriptor.element("receiverStylesheetUrl", String.serializer().descriptor)
            (source as RemoteControlConfig).customReceiverConfig.keys.forEach { key ->
                descriptor.element(key, String.serializer().descriptor)
            }
            Unit
        }

        else -> updateState(p1 as PlayerState2)
    }
}
