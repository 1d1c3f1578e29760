/*
 * Copies the visibility flag of each settings snapshot into the sink.
 */
package app.flows

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

suspend fun CoroutineScope.SettingsCollector(uiState: Flow<SettingsSnapshot>, mutableUiState: SettingsSink) {
    // Repeated equal flags still produce one sink call per snapshot.
    uiState.map { it.isSettingsVisible }.collect { visible -> mutableUiState.sink { copy(isSettingsVisible = visible) } }
}
