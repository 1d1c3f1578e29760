/*
 * Implements several flow collectors in one class, casting the three untyped arguments on each
 * emit according to [kind]. Kind 0 restarts a per-source sync job, kind 1 reports changes in
 * whether the selection matches the current settings id, kind 2 emits a resolved list, kind 3
 * drops repeated keys, and other kinds forward values under a fixed context. Passing the wrong
 * arguments for a kind fails with ClassCastException at the first emit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.player.sync

import com.bitmovin.player.api.media.subtitle.SubtitleTrackController
import com.bitmovin.player.core.subtitle.i_2
import com.bitmovin.player.core.state.n_2
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.DistinctFlowImpl
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NULL
import kotlinx.coroutines.flow.internal.withContextUndispatched
import kotlinx.coroutines.internal.threadContextElements
import kotlinx.coroutines.launch
import resolver.ListResolver
import selection.SelectionState
import settings.SettingsModel

// One collector class shared by several flows; [kind] selects what is done with each value.
class SubtitleFlowCollector(
    private val source: Any,
    private val state: Any,
    private val extra: Any,
    private val kind: Int,
) : FlowCollector<Any?> {

    // Emits into [downstream] inside [emitContext] without dispatching.
    constructor(downstream: FlowCollector<Any?>, emitContext: CoroutineContext) : this(
        emitContext,
        threadContextElements(emitContext),
        object : suspend (Any?) -> Unit {
            override suspend fun invoke(value: Any?) = downstream.emit(value)
        },
        4,
    )

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> run {
                val sourceId = value as String
                val syncState = source as i_2
                // Cancelling the old job before launching the new one leaves one sync running, for
                // the latest source id.
                syncState.s?.cancel()
                syncState.s = syncState.f.launch(block = SubtitleTrackSync(state as n_2, sourceId, syncState, extra as SubtitleTrackController))
            }
            1 -> run {
                val selection = value as SelectionState
                // position must be a valid index into items, otherwise the lookup throws.
                val selectedId = selection.items[selection.position] as String?
                val matchRef = source as Ref.BooleanRef
                val previous = matchRef.element
                val matches = selectedId == (state as SettingsModel).current.id
                matchRef.element = matches
                // Only changes are reported: with previous false and a matching id the callback
                // gets true once, and repeating the same selection calls nothing.
                if (previous != matches) {
                    (extra as suspend (Boolean) -> Any?).invoke(matches)
                }
            }
            2 -> run {
                val downstream = source as FlowCollector<Any?>
                val resolver = state as ListResolver
                // The incoming value is ignored, so each emission re-resolves the same captured
                // list.
                downstream.emit(resolver.resolve(extra as List<*>))
            }
            3 -> run {
                val distinct = source as DistinctFlowImpl<Any?>
                val key = distinct.keySelector(value)
                val previousKey = state as Ref.ObjectRef<Any?>
                val previous = previousKey.element
                // NULL means nothing has been seen yet, so the first value always passes; for keys
                // a, a, b only the first a and then b are emitted.
                if (previous === NULL || !distinct.areEquivalent(previous, key)) {
                    previousKey.element = key
                    (extra as FlowCollector<Any?>).emit(value)
                }
            }
            else -> run {
                // Runs the downstream emit in the stored context without a dispatch, using the
                // thread-context elements computed once by the secondary constructor.
                withContextUndispatched(source as CoroutineContext, value, state, extra as suspend (Any?) -> Unit)
            }
        }
    }
}
