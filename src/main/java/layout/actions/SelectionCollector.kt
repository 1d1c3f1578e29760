package layout.actions

import flowext.asFlow
import flowops.FlowTransform
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Transforms the source flow and collects it into a [SelectionListener].
 */
internal class SelectionCollector(
    private val source: Flow<Any>,
    private val listener: SelectionModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The source is wrapped before transforming; collection ends when the transformed flow
        // ends.
        FlowTransform(source.asFlow(), 7)
            .collect(SelectionListener(listener, 2))
    }
}
