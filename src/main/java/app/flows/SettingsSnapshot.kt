/*
 * Keeps the current settings snapshot in a state flow and replaces it through update functions.
 */
package app.flows

import kotlinx.coroutines.flow.MutableStateFlow

/** One state of a settings screen: whether its settings are shown. */
data class SettingsSnapshot(val isSettingsVisible: Boolean = false)

/** The mutable settings state: sink applies an update to the current snapshot. */
class SettingsSink(initial: SettingsSnapshot = SettingsSnapshot()) {
    val state = MutableStateFlow(initial)

    /**
     * Example: sink { copy(isSettingsVisible = true) } builds the next snapshot from the current
     * one and publishes it to the flow's collectors.
     */
    fun sink(update: SettingsSnapshot.() -> SettingsSnapshot) {
        state.value = state.value.update()
    }
}
