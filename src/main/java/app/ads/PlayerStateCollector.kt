package app.ads

import com.bitmovin.player.core.ads2.ProgressiveAdPlayer
import com.bitmovin.player.core.connection.ConnectionStates

/**
 * Suspends for as long as the flow keeps emitting. Once the player connects to a remote device,
 * an ad that plays here is skipped, so the content goes on there (the release build's merged
 * collector, its ad player branch).
 */
internal suspend fun ProgressiveAdPlayer.collectPlayerState() {
    store.getConnectionStore().connectionState.flow.collect { connectionState ->
        if (ConnectionStates.isConnectedOrConnecting(connectionState) && hasActiveAd()) {
            skipAd()
        }
    }
}
