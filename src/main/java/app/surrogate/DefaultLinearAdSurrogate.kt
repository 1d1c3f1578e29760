package app.surrogate

import com.bitmovin.player.api.advertising.AdData
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * A serializable surrogate version of DefaultLinearAd
 */
@Serializable
data class DefaultLinearAdSurrogate(
    @JvmField val width: Int,
    @JvmField val height: Int,
    @JvmField val isLinear: Boolean,
    @JvmField val id: String?,
    @JvmField val mediaFileUrl: String?,
    @JvmField val clickThroughUrl: String?,
    @JvmField @Contextual val data: AdData?,
    @JvmField val duration: Double,
    @JvmField val skippableAfter: Double?
)
