/** Stand-ins for the push SDK's form actions (its layout library), with the members the app reads. */
package layout.actions

sealed class Action

class ItemAction(val item: Any?) : Action()

class ToggleItemAction(val item: Any?) : Action()

class SwitchItemAction(val item: Any?) : Action()

/** The item comes from its source only when the action is applied. */
class DeferredItemAction(val itemSource: Lazy<ItemAction>) : Action()
