package app.surrogate

import android.graphics.Bitmap
import com.bitmovin.player.media.subtitle.vtt.VttProperties
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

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
)
