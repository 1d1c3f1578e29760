/*
 * Implements several flow transforms in one suspend function, with [kind] choosing how the
 * arguments and [owner] are cast. Kinds 0 and 1 find metadata for the source whose key matches a
 * uid by z_2.a. The other kinds act as map or combine steps: the first argument is the collector,
 * the second is a value or an array of combined values, and the result of owner's function is
 * emitted.
 */
package app.player.sync

import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.core.source2.s_2
import com.bitmovin.player.core.source2.y_2
import com.bitmovin.player.core.source2.z_2
import kotlinx.coroutines.flow.FlowCollector

// One transform class shared by several flow operators; [kind] selects the variant.
@Suppress("UNCHECKED_CAST")
class SubtitleFlowOperator(
    private val kind: Int,
    private val owner: Any,
) : suspend (Any?, Any?) -> Any? {

    override suspend operator fun invoke(first: Any?, second: Any?): Any? = when (kind) {
        0 -> {
            val track = first as SubtitleTrack?
            val allMetadata = second as Map<s_2, *>
            val sync = owner as com.bitmovin.player.core.a1.k_2
            // The uid is read at call time, so each pairing uses the current value rather than the
            // one from when the flow started.
            val currentUid = sync.s.b().e.value
            val matchingSource = sync.s.b().o.value.keys.find {
                z_2.a(it, currentUid as y_2?)
            }
            // If no key matches, find yields null and the map is looked up with a null key.
            Pair(track, allMetadata[matchingSource])
        }
        1 -> {
            val uid = first as y_2?
            val allMetadata = second as Map<s_2, *>
            val tracker = owner as com.bitmovin.player.core.y0.n_2
            val matchingSource = tracker.f.b().o.value.keys.find {
                z_2.a(it, uid)
            }
            allMetadata[matchingSource]
        }
        2 -> {
            val collector = first as FlowCollector<Any?>
            val transform = owner as suspend (Any?) -> Any?
            collector.emit(transform(second))
            // Emitting kinds return Unit, because their output is the emission itself.
            Unit
        }
        3 -> {
            val collector = first as FlowCollector<Any?>
            // The array holds the latest values of the combined flows in argument order, and kind
            // 3 reads the first three.
            val values = second as Array<Any?>
            val transform = owner as suspend (Any?, Any?, Any?) -> Any?
            collector.emit(transform(values[0], values[1], values[2]))
            Unit
        }
        4 -> {
            val collector = first as FlowCollector<Any?>
            val values = second as Array<Any?>
            val transform = owner as suspend (y_2?, List<*>?, Map<*, *>?, Set<*>?) -> Any?
            collector.emit(
                transform(
                    values[0] as y_2?,
                    values[1] as List<*>?,
                    values[2] as Map<*, *>?,
                    values[3] as Set<*>?
                )
            )
            Unit
        }
        else -> {
            val collector = first as FlowCollector<Any?>
            val values = second as Array<Any?>
            val transform = owner as suspend (Any?, Any?) -> Any?
            collector.emit(transform(values[0], values[1]))
            Unit
        }
    }
}
