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
    val start: Double,
    val end: Double,
    val text: String? = null,
    val html: String? = null,
    @Contextual val image: Bitmap? = null,
    @Contextual val vtt: VttProperties
)
