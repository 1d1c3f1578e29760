/*
 * Finishes the modal activity each time the Boolean flow emits false.
 */
package app.flows

import com.urbanairship.android.layout.ui.ModalActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

suspend fun CoroutineScope.ModalCollector(mutableUiState: Flow<Boolean>, state: ModalActivity) {
    // Suspends until the flow completes; true values are ignored.
    mutableUiState.map { !it }.collect { if (it) state.finish() }
}
