package app.surrogate

import com.bitmovin.player.api.metadata.id3.Id3Frame
import kotlinx.serialization.Polymorphic
import kotlinx.serialization.Serializable

/**
 * Subframes are polymorphic Id3Frame values, so every concrete frame type must be registered in
 * the serializers module.
 */
@Serializable
internal data class ChapterFrameSurrogate(
    val chapterId: String,
    val startTimeMs: Int,
    val endTimeMs: Int,
    val startOffset: Long,
    val endOffset: Long,
    val subFrames: Array<@Polymorphic Id3Frame>,
    val subFrameCount: Int,
    val id: String,
    val type: String
)
