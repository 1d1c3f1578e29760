/*
 * Assembles everything that one piece of offline content needs and starts its setup in the
 * background. Construction order matters: the emitter exists before the download handler whose
 * warnings it sends, and the licence manager and the download controller share one connectivity
 * checker. The scope provider feeds both the licence manager and this service's own scope. The
 * init block comes last, hands the listener to the handler and launches the setup coroutine.
 */
package com.bitmovin.player.offline.service

import android.content.Context
import com.bitmovin.player.api.deficiency.OfflineWarningCode
import com.bitmovin.player.api.event.OfflineEvent
import com.bitmovin.player.api.offline.OfflineContentManagerListener
import com.bitmovin.player.api.source.SourceType
import com.bitmovin.player.base.scope.DefaultScopeProvider
import com.bitmovin.player.core.callbacks.WarningCallback
import com.bitmovin.player.core.downloadhandler.VideoDownloadHandler
import com.bitmovin.player.core.events.OfflineEventEmitter
import com.bitmovin.player.core.offline2.AbstractOfflineDownload
import com.bitmovin.player.core.offline2.DownloadHandler
import com.bitmovin.player.core.offline3.NetworkConnectivityChecker
import com.bitmovin.player.core.offline3.OfflineContentManagerImpl
import com.bitmovin.player.core.offline3.OfflineDrmLicenseManager
import com.bitmovin.player.core.util.DownloadType
import com.bitmovin.player.core.util.SourceMimeType
import com.bitmovin.player.offline.OfflineContent
import kotlinx.coroutines.launch
import offline.coroutines.OfflineContentFetch
import offline.coroutines.OfflineServiceCoroutine

/**
 * The offline service of one content: its download handler ([VideoDownloadHandler] for a progressive
 * file, [DownloadHandler] for DASH, HLS and Smooth Streaming), its offline event emitter, and the content manager
 * made of the licence manager, the download controller and the emitter. Once created it waits for
 * the handler to prepare and hands the options (null when preparing failed) to the listener.
 */
internal class OfflineService(
    context: Context,
    @JvmField val config: OfflineContent,
    @JvmField var listener: OfflineContentManagerListener?,
    userAgent: String,
) {
    /**
     * Created first because both the licence manager and this service's scope are made from it.
     */
    val scopeProvider = DefaultScopeProvider()

    @JvmField
    val eventEmitter: OfflineEventEmitter = object : OfflineEventEmitter() {}

    /**
     * Every warning the handler raises is sent on eventEmitter as an OfflineEvent.Warning with
     * code General. The emitter is declared above, so it is already set when the handler is built.
     */
    val downloadController: AbstractOfflineDownload =
        WarningCallback { eventEmitter.dispatch(OfflineEvent.Warning(OfflineWarningCode.General, it)) }.let { warnings ->
            if (config.sourceConfig.type == SourceType.Progressive) {
                // Only a Progressive source takes this branch. Every other type goes to
                // DownloadHandler, with a download type derived from the source's MIME type.
                VideoDownloadHandler(context, warnings, config, userAgent)
            } else {
                DownloadHandler(config, userAgent, context, DownloadType(SourceMimeType.toMimeType(config.sourceConfig)), warnings)
            }
        }

    /**
     * A single checker is shared by the licence manager and the download controller.
     */
    private val connectivityChecker = NetworkConnectivityChecker(context)

    /**
     * listener is read once here. Assigning a new listener later reaches neither the licence
     * manager nor the download handler.
     */
    @JvmField
    val offlineContentManager = OfflineContentManagerImpl(
        OfflineDrmLicenseManager(config, listener, eventEmitter, context, connectivityChecker, scopeProvider),
        OfflineDownloadControllerImpl(downloadController, connectivityChecker),
        eventEmitter,
    )

    private val scope = scopeProvider.createScope("OfflineService")

    /**
     * Kotlin runs initialisers and init blocks in text order, so this block sees every property
     * above already set. Moving it higher would launch the coroutine with unset fields.
     */
    init {
        downloadController.listener = listener
        // The coroutine receives this service before the constructor returns. launch does not
        // block, so construction never waits for the setup.
        scope.launch { OfflineServiceCoroutine(this@OfflineService)() }
    }

    /** Initialization is done once the options have been fetched and handed to the listener. */
    suspend fun awaitInitialization() {
        // Runs a fetch on the caller's coroutine and suspends until that fetch completes.
        OfflineContentFetch(this)()
    }
}
