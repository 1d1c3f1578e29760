package app.surrogate

import com.bitmovin.player.api.advertising.Ad
import com.bitmovin.player.api.advertising.AdTag
import com.bitmovin.player.api.advertising.ima.ImaAdBreak
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * A serializable surrogate version of DefaultImaAdBreak
 */
@Serializable
data class DefaultImaAdBreakSurrogate(
    override val replaceContentDuration: Double?,
    override val id: String,
    override val scheduleTime: Double,
    @JvmField val fallbackTags: Array<@Contextual AdTag>,
    override val position: String,
    @JvmField val skippableAfter: Double?,
    @Contextual override val tag: AdTag,
    override val currentFallbackIndex: Int?,
    override val ads: MutableList<Ad> = mutableListOf()
): ImaAdBreak
