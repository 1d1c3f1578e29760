/*
 * Runs AwaitDownloadResult on the service's main dispatcher, then hands the resulting options,
 * possibly null, to the listener along with the source config.
 */
package offline.coroutines

import com.bitmovin.player.api.offline.OfflineContentManagerListener
import com.bitmovin.player.api.offline.options.OfflineContentOptions
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.offline.service.OfflineService
import coroutines.CoroutineLauncher

internal class OfflineContentFetch(
    private val service: OfflineService,
) {
    suspend operator fun invoke() {
        val options: OfflineContentOptions? = CoroutineLauncher.runInContext(
            { AwaitDownloadResult(service)() },
            service.scopeProvider.dispatcherProvider.mainDispatcher,
        )

        // The listener is read after the wait, so one set in the meantime is used. With no
        // listener, the options are dropped.
        val listener: OfflineContentManagerListener? = service.listener
        if (listener != null) {
            val sourceConfig: SourceConfig = service.config.sourceConfig
            listener.onOptionsAvailable(sourceConfig, options)
        }
    }
}
