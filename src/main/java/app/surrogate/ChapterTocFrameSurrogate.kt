package app.surrogate

import com.bitmovin.player.api.metadata.id3.Id3Frame
import kotlinx.serialization.Polymorphic
import kotlinx.serialization.Serializable

/**
 * Children hold element ids as plain strings; subframes need polymorphic registration of each
 * Id3Frame subtype.
 */
@Serializable
internal data class ChapterTocFrameSurrogate(
    val elementId: String,
    val isRoot: Boolean,
    val isOrdered: Boolean,
    val children: Array<String>,
    val subFrames: Array<@Polymorphic Id3Frame>,
    val subFrameCount: Int,
    val id: String,
    val type: String
)
