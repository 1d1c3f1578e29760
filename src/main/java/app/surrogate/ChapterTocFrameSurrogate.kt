/*
 * Serializable carrier for an ID3 table-of-contents frame: element id, root and ordered flags,
 * child element ids, and polymorphically encoded nested sub-frames.
 */
package app.surrogate

import com.bitmovin.player.api.metadata.id3.Id3Frame
import kotlinx.serialization.Polymorphic
import kotlinx.serialization.Serializable

@Serializable
internal data class ChapterTocFrameSurrogate(
    @JvmField val elementId: String,
    @JvmField val isRoot: Boolean,
    @JvmField val isOrdered: Boolean,
    @JvmField val children: Array<String>,
    @JvmField val subFrames: Array<@Polymorphic Id3Frame>,
    @JvmField val subFrameCount: Int,
    @JvmField val id: String,
    @JvmField val type: String
)
