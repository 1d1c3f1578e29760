/*
 * Collects the view's events into a PlayerEventCollector for the view model, built with 15.
 */
package layout.actions

import android.view.View
import app.player.sync.PlayerEventCollector
import kotlinx.coroutines.CoroutineScope
import viewevents.FlowProvider

internal class ViewBindingLauncher(
    private val view: View,
    private val viewModel: ActionViewModel,

    ) : suspend (CoroutineScope) -> Unit {
    /**
     * The cast throws ClassCastException unless the view implements FlowProvider.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        (view as FlowProvider).events().collect(PlayerEventCollector(viewModel, 15))
    }
}
