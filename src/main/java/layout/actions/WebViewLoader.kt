package layout.actions

import app.player.sync.PlayerEventCollector
import com.urbanairship.android.layout.view.WebViewView
import kotlinx.coroutines.CoroutineScope

/**
 * Forwards the web view's event stream to a collector bound to the given model.
 */
internal class WebViewLoader(
    private val webView: WebViewView,
    private val listener: WebViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Runs until the web view's flow completes or the calling coroutine is cancelled.
        webView.a().collect(PlayerEventCollector(listener, 21))
    }
}
