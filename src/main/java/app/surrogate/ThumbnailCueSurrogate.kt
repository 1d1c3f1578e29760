package app.surrogate

import android.net.Uri
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import com.bitmovin.player.core.serializers.ThumbnailSurrogateSerializer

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

    /** The plugin's decoding form, for ThumbnailSurrogateSerializer: bit n of [seen] is set when element n was read. */
    @OptIn(InternalSerializationApi::class)
    constructor(seen: Int, start: Double, end: Double, uri: Uri?, text: String?, left: Int, top: Int, right: Int, bottom: Int) : this(
        start.also { if (seen and 15 != 15) throwMissingFieldException(seen, 15, ThumbnailSurrogateSerializer.descriptor) }, end, uri!!, text!!
    ) {
        if (seen and 16 != 0) this.left = left
        if (seen and 32 != 0) this.top = top
        if (seen and 64 != 0) this.right = right
        if (seen and 128 != 0) this.bottom = bottom
    }

    companion object {
        /** Element serializers as the plugin builds them (null where the element needs none), for ThumbnailSurrogateSerializer. */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val childSerializers: Array<KSerializer<Any?>?> =
            arrayOf(null, null, ContextualSerializer(Uri::class) as KSerializer<Any?>, null, null, null, null, null)
    }
}
