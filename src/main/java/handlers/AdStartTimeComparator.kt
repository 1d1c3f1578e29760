/*
 * Sorts ad items by their resolved start offset. contentDuration is a var, so it can be updated
 * once known, and the next sort then places percentage and post-roll items.
 */
package handlers

import com.bitmovin.player.core.ads.AdItemState

/**
 * Orders scheduled ad items by the time they are due in content of [contentDuration] seconds
 * (-1 while unknown): pre-rolls first, then mid-rolls by offset, post-rolls last; an item whose
 * offset cannot be resolved yet (a percentage or "post" before the duration is known) comes after
 * every resolved one. Items due at the same time keep the order they were scheduled in.
 */
class AdStartTimeComparator(var contentDuration: Double) : Comparator<AdItemState> {
    override fun compare(first: AdItemState, second: AdItemState): Int {
        // -1 is the marker for an unknown duration and becomes null, so offsets that depend on the
        // duration stay unresolved.
        val duration = contentDuration.takeIf { it != -1.0 }
        val firstOffset = first.resolveOffset(duration) ?: Double.POSITIVE_INFINITY
        val secondOffset = second.resolveOffset(duration) ?: Double.POSITIVE_INFINITY
        // Two unresolved items both get positive infinity and compare as 0, which keeps them in
        // scheduled order in a stable sort. With a duration of 100, offsets 10 and 50 give a
        // negative result.
        return firstOffset.compareTo(secondOffset)
    }
}
