/*
 * Waits for the service's download controller to finish preparing, then returns its store, or null
 * when preparation failed.
 */
package offline.coroutines

import com.bitmovin.player.core.offline2.AbstractOfflineDownload
import com.bitmovin.player.core.offlineoptions.OfflineOptions
import com.bitmovin.player.offline.service.OfflineService
import coroutines.CoroutineLauncher

internal class AwaitDownloadResult(
    private val service: OfflineService,
) {
    suspend operator fun invoke(): OfflineOptions? {
        var download: AbstractOfflineDownload = service.downloadController
        // The controller is read again after each yield, so a replaced controller is picked up.
        // The loop ends only when prepared or prepareFailed becomes true.
        while (!download.prepared && !download.prepareFailed) {
            CoroutineLauncher.yieldNow()
            download = service.downloadController
        }
        // If both flags are set, prepareFailed wins and null is returned.
        val wasPrepared = !download.prepareFailed
        return if (wasPrepared) {
            download.getStore()
        } else {
            null
        }
    }
}
