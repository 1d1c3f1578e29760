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
    @JvmField val chapterId: String,
    @JvmField val startTimeMs: Int,
    @JvmField val endTimeMs: Int,
    @JvmField val startOffset: Long,
    @JvmField val endOffset: Long,
    @JvmField val subFrames: Array<@Polymorphic Id3Frame>,
    @JvmField val subFrameCount: Int,
    @JvmField val id: String,
    @JvmField val type: String
)
