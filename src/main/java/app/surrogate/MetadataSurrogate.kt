package app.surrogate

import com.bitmovin.player.api.metadata.Metadata
import kotlinx.serialization.Serializable

@Serializable
data class MetadataSurrogate(
    val entries: List<Metadata.Entry>,
    val startTime: Double
)
