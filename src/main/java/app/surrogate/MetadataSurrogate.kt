package app.surrogate

import com.bitmovin.player.api.metadata.Metadata
import kotlinx.serialization.Serializable

@Serializable
data class MetadataSurrogate(
    @JvmField val entries: List<Metadata.Entry>,
    @JvmField val startTime: Double
)
