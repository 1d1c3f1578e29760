/*
 * Acts as one stage of a flow pipeline whose behaviour is fixed by the integer mode given at
 * construction: each incoming value is cast to the type that mode expects, then converted,
 * filtered or passed through unchanged to the upstream collector. A value of the wrong type makes
 * the cast throw ClassCastException rather than being skipped. Mode 26 flattens by collecting a
 * nested flow straight into upstream, and any mode outside 0 to 26 forwards every non-null value.
 */
package app.flow.transform

import android.view.MotionEvent
import context.AppContextHolder
import app.remoteconfig.FetchStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import layout.Command
import layout.LayoutState
import layout.Signal
import model.BoolValue
import notification.NotificationState
import output.BoolOutput
import output.Grouped
import output.Keyed
import output.MapOutput
import output.MapOutputSource
import output.SetOutput
import output.Simple
import output.SingleOutput
import output.Source
import state.StateSummary
import token.Token
import touch.MapTouch

/**
 * Applies the transform selected by [mode] to each value and passes the result on to [upstream].
 */
class TransformCollector(
    @JvmField val upstream: FlowCollector<Any?>,
    @JvmField val mode: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                upstream.emit(NotificationSettingsModel(value as NotificationState))
            }
            1 -> {
                if (value is Signal) {
                    upstream.emit(value)
                }
            }
            2 -> {
                upstream.emit((value as LayoutState).toEvent())
            }
            3 -> {
                val state = value as LayoutState
                // Passes states that are at the start or have moved, and only while progress is zero.
                val atStartOrMoved = (state.index == 0 && state.lastIndex == 0) || state.index != state.lastIndex
                // Example: index 2, lastIndex 1, progress 0 is emitted; index 0, lastIndex 0,
                // progress 0 is emitted; index 1, lastIndex 1 is dropped.
                if (atStartOrMoved && state.progress == 0) {
                    upstream.emit(value)
                }
            }
            4 -> {
                val pair = value as Pair<*, *>
                // Compares after toInt, so 1 and 1L count as equal, and 1.9 truncates to 1 and
                // also matches 1.
                if ((pair.first as Number).toInt() != (pair.second as Number).toInt()) {
                    upstream.emit(value)
                }
            }
            5 -> {
                val state = value as LayoutState
                upstream.emit(state.index to state.lastIndex)
            }
            6 -> {
                // A non-null Boolean is required here, since a null value makes the cast throw;
                // false is dropped.
                if (value as Boolean) {
                    upstream.emit(value)
                }
            }
            7 -> {
                if (value as Boolean) {
                    upstream.emit(value)
                }
            }
            8 -> {
                val state = value as LayoutState
                upstream.emit(
                    StateSummary(
                        state.items.size,
                        state.index,
                        state.progress,
                        state.history,
                    )
                )
            }
            9 -> {
                if (value is Command) {
                    upstream.emit(value)
                }
            }
            10 -> {
                if (value is Command) {
                    upstream.emit(value)
                }
            }
            11 -> if (MapTouch.isTouchEvent(value as MotionEvent)) upstream.emit(value)
            12 -> {
                // The cast only checks the type; the event itself is discarded and Unit is emitted
                // as a plain tick.
                value as MotionEvent
                upstream.emit(Unit)
            }
            13 -> if (MapTouch.isTouchEvent(value as MotionEvent)) upstream.emit(value)
            14 -> {
                value as MotionEvent
                upstream.emit(Unit)
            }
            15 -> {
                // The nullable cast lets null through to be dropped here, while a non-String value
                // still throws.
                val text = value as String?
                if (text != null) upstream.emit(text)
            }
            16 -> {
                val text = value as String?
                if (text != null) upstream.emit(text)
            }
            17 -> {
                // Dropped when either the token or its label is null.
                val label = (value as Token?)?.label
                if (label != null) upstream.emit(label)
            }
            18 -> {
                val token = value as Token?
                if (token != null) upstream.emit(token)
            }
            19 -> {
                val state = value as NotificationState
                val enabled = state.isSubscribed()
                upstream.emit(BoolValue(enabled))
            }
            20 -> {
                // The when is an expression with no else branch, so it must cover every subtype of
                // Source; a new subtype needs a branch here. Keyed and Grouped both become
                // SetOutput.
                val output = when (val source = value as Source) {
                    is Simple -> SingleOutput(source.item, source.enabled)
                    is Keyed -> SetOutput(source.item, source.values, source.enabled)
                    is Grouped -> SetOutput(source.item, source.values, source.enabled)
                    is MapOutputSource -> MapOutput(source.entries)
                }
                upstream.emit(output)
            }
            21 -> {
                upstream.emit(BoolOutput(value as BoolValue))
            }
            22 -> {
                // Uses the same check as mode 23 with the opposite result, so a message passes
                // exactly one of the two modes.
                if (AppContextHolder.isMessageType((value as MediaMessage).type)) upstream.emit(value)
            }
            23 -> {
                if (!AppContextHolder.isMessageType((value as MediaMessage).type)) upstream.emit(value)
            }
            24 -> {
                val label = (value as Token?)?.label
                if (label != null) upstream.emit(label)
            }
            25 -> {
                val pair = value as Pair<*, *>
                // Only the second element is checked; the first is forwarded unchanged inside the
                // pair.
                if (pair.second == FetchStatus.NEW_DATA) upstream.emit(value)
            }
            // Suspends until the inner flow completes, and none of its values go through this mode
            // logic.
            26 -> collectUpstream(value as Flow<Any?>)
            else -> {
                // Fallback for any mode outside 0 to 26; null is dropped.
                if (value != null) upstream.emit(value)
            }
        }
    }

    /**
     * Passes upstream itself as the collector, so every inner value reaches it unchanged.
     */
    suspend fun collectUpstream(flow: Flow<Any?>) {
        flow.collect(upstream)
    }
}
