package layout.actions

import app.playback.bridge.DispatchingCollector
import flowext.toFlow
import flowops.FlowTransform
import kotlinx.coroutines.CoroutineScope
import layoutstate.PagerState

/**
 * Transforms the pager state's flow and collects it into a [DispatchingCollector]
 * bound to [viewModel].
 */
class LayoutBinder(
    private val viewModel: LayoutViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Throws ClassCastException when the view model's state is not a PagerState.
        val behaviorStream = (viewModel.state as PagerState).changes
        // The transformed stream is converted back to a flow before the dispatching collector
        // receives it.
        FlowTransform(behaviorStream, 2).toFlow().collect(DispatchingCollector(viewModel, 1))
    }
}
