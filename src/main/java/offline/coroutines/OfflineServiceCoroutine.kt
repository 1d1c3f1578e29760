/*
 * Exposes the service's awaitInitialization as a suspending callable object.
 */
package offline.coroutines

import com.bitmovin.player.offline.service.OfflineService

internal class OfflineServiceCoroutine(
    private val service: OfflineService,
) {
    suspend operator fun invoke() {
        service.awaitInitialization()
    }
}
