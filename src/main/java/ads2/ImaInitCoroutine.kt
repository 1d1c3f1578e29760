package ads2

import com.bitmovin.player.core.connection.ConnectionStates
import com.bitmovin.player.core.ima.ImaAdManager

/**
 * Suspends for as long as the flow is collected. Once the player connects to a remote device and
 * the ad config discards ads while casting, the current IMA ad break is discarded (the release
 * build's merged collector, its IMA branch).
 */
internal suspend fun initIma(manager: ImaAdManager) {
    manager.playerStore.getConnectionStore().connectionState.flow.collect { connectionState ->
        if (ConnectionStates.isConnectedOrConnecting(connectionState) && manager.adSource.discardAdsWhileCasting) {
            manager.discardAdBreak()
        }
    }
}
