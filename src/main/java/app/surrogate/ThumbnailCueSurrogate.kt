package app.surrogate

import android.net.Uri
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * Serializable surrogate of a thumbnail cue
 */
@Serializable
class ThumbnailCueSurrogate(
    @JvmField val start: Double,
    @JvmField val end: Double,
    @Contextual
    @JvmField val uri: Uri,
    @JvmField val text: String
) {
    /**
     * Bounds default to -1 when the primary constructor is used, since it sets none of them.
     */
    @JvmField var left: Int = -1
    @JvmField var top: Int = -1
    @JvmField var right: Int = -1
    @JvmField var bottom: Int = -1

    // Negative bounds are normalized to -1
    constructor(
        start: Double,
        end: Double,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        uri: Uri,
        text: String
    ) : this(start, end, uri, text) {
        // Any negative bound collapses to -1, so -1 is the only negative value a bound ever holds.
        this.left = if (left < 0) -1 else left
        this.top = if (top < 0) -1 else top
        this.right = if (right < 0) -1 else right
        this.bottom = if (bottom < 0) -1 else bottom
    }
}
