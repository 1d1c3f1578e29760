/*
 * Pairs a contextually serialized SourceConfig with the content ID and root folder of offline
 * content.
 */
package app.surrogate

import com.bitmovin.player.api.source.SourceConfig
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class V2OfflineContentSurrogate(
    @Contextual val sourceConfig: SourceConfig,
    val contentID: String,
    val rootFolder: String
)
