/*
 * An ad to schedule, compared by its content. Since sources is an array, equals, hashCode and
 * toString use contentEquals, contentHashCode and contentToString, so two items with equal sources
 * in the same order match, print alike and land in the same hash bucket.
 */
package com.bitmovin.player.api.advertising

/**
 * An ad to schedule: the [position] where it plays ("pre", "post", a percentage like "25%" or a
 * `[[hh:]mm:]ss` time), its [sources] in order of preference (later ones are fallbacks), the
 * [replaceContentDuration] in seconds of content the ad replaces (null: none), and the
 * [preloadOffset] in seconds before the position at which loading starts.
 */
class AdItem @JvmOverloads constructor(
    @JvmField val position: String = "pre",
    @JvmField val sources: Array<AdSource>,
    @JvmField val replaceContentDuration: Double? = null,
    @JvmField val preloadOffset: Double = 0.0,
) {
    /**
     * Identity returns early; otherwise all four fields must match, with sources compared element
     * by element and in order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdItem) return false
        return position == other.position &&
            sources.contentEquals(other.sources) &&
            replaceContentDuration == other.replaceContentDuration &&
            preloadOffset == other.preloadOffset
    }

    /**
     * Folds the same four fields that equals reads, multiplying by 31 between them, so equal items
     * hash equally; a null replaceContentDuration adds 0.
     */
    override fun hashCode(): Int {
        var result = position.hashCode()
        result = 31 * result + sources.contentHashCode()
        result = 31 * result + (replaceContentDuration?.hashCode() ?: 0)
        result = 31 * result + preloadOffset.hashCode()
        return result
    }

    /**
     * Prints the array's elements rather than its identity hash.
     */
    override fun toString(): String =
        "AdItem(position=$position, sources=${sources.contentToString()}, " +
            "replaceContentDuration=$replaceContentDuration, preloadOffset=$preloadOffset)"
}
