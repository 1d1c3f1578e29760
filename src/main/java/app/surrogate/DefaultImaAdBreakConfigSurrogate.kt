/*
 * Serializable IMA ad-break configuration that implements ImaAdBreakConfig directly; the tag and
 * fallback tags need a contextual AdTag serializer, and position stays a plain string.
 */
package app.surrogate

import com.bitmovin.player.api.advertising.AdTag
import com.bitmovin.player.api.advertising.ima.ImaAdBreakConfig
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
internal data class DefaultImaAdBreakConfigSurrogate(
    override val replaceContentDuration: Double?,
    @JvmField val id: String,
    @JvmField val fallbackTags: Array<@Contextual AdTag>,
    override val position: String,
    @JvmField val skippableAfter: Double?,
    @Contextual override val tag: AdTag
) : ImaAdBreakConfig
