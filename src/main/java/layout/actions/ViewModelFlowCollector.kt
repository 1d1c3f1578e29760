package layout.actions

import kotlinx.coroutines.CoroutineScope

/**
 * Collects the holder's shared flow into a [StateUpdater]. The collection never completes.
 */
internal class ViewModelFlowCollector(
    private val holder: StateHolder
) : suspend (CoroutineScope) -> Nothing {
    override suspend fun invoke(scope: CoroutineScope): Nothing {
        // Never returns normally; cancellation of the calling coroutine is the only way out.
        holder.events.changes.collect(StateUpdater(holder, 2))
    }
}
