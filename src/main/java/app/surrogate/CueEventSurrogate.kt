package app.surrogate

import android.graphics.Bitmap
import com.bitmovin.player.media.subtitle.vtt.VttProperties
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.ContextualSerializer

/**
 * Serializable cue carrying text, html or a bitmap image; image defaults to null.
 */
@Serializable
data class CueEventSurrogate(
    @JvmField val start: Double,
    @JvmField val end: Double,
    @JvmField val text: String? = null,
    @JvmField val html: String? = null,
    @JvmField @Contextual val image: Bitmap? = null,
    @JvmField @Contextual val vtt: VttProperties
) {
    /** Deserializing constructor of the hand-written CueEventSurrogateSerializer: seen has a bit per element read; start, end and vtt are required. */
    @OptIn(InternalSerializationApi::class)
    constructor(seen: Int, start: Double, end: Double, text: String?, html: String?, image: Bitmap?, vtt: VttProperties?) : this(
        start, end, text, html, image,
        vtt.also { if (seen and 35 != 35) throwMissingFieldException(seen, 35, serializer().descriptor) }!!
    )

    companion object {
        /** Element serializers as the plugin builds them (null where the element needs none), for CueEventSurrogateSerializer. */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val childSerializers: Array<go.c<Any?>?> = arrayOf(
            null, null, null, null,
            go.SerializerAdapter(ContextualSerializer(Bitmap::class, null, emptyArray())) as go.c<Any?>,
            go.SerializerAdapter(ContextualSerializer(VttProperties::class, null, emptyArray())) as go.c<Any?>
        )
    }
}
