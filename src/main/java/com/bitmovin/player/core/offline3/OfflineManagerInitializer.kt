/*
 * Starts player license validation for offline downloads and mirrors whether the license is
 * granted into OfflineDownloadRegistry.licenseGranted. The constructor wires a LicenseManager to a
 * main-thread event emitter, an error reporter, a default player environment and the license key
 * read from the app context, and throws LicenseKeyMissingException when no key is found. The flag
 * is written right after start() and again on the first Error and first LicenseValidated event,
 * each time from isReady(), which is also this ConditionChecker's answer.
 */
package com.bitmovin.player.core.offline3

import android.content.Context
import android.os.Handler
import com.bitmovin.media3.exoplayer.offline.DownloadService
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.deficiency.exception.LicenseKeyMissingException
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.callbacks.PlayerErrorReporter
import com.bitmovin.player.core.download2.ConditionChecker
import com.bitmovin.player.core.events.MainThreadEventEmitter
import com.bitmovin.player.core.licensing.LicenseManager
import com.bitmovin.player.core.licensing.LicenseState
import com.bitmovin.player.core.offline2.OfflineDownloadRegistry
import com.bitmovin.player.core.playback.getLicenseKey
import com.bitmovin.player.core.source.DefaultPlayerEnvironment
import com.bitmovin.player.core.source.HttpRequestExecutor
import com.bitmovin.player.core.source.LicenseKey

internal class OfflineManagerInitializer(
    context: Context,
    private val downloadService: DownloadService,
    private val contentId: String?,
) : ConditionChecker {
    private val id = 795081
    private val appContext = context.applicationContext
    private val licenseValidator: LicenseManager

    init {
        val eventEmitter = MainThreadEventEmitter(Handler(appContext.mainLooper))
        val errorReporter = PlayerErrorReporter(appContext, eventEmitter)
        val playerEnvironment = DefaultPlayerEnvironment(appContext, PlayerConfig())
        val licenseKey = appContext.getLicenseKey()?.let { LicenseKey(it) }
            ?: throw LicenseKeyMissingException()
        val scopeProvider = ScopeProvider.create()
        licenseValidator = LicenseManager(
            scopeProvider = scopeProvider,
            eventEmitter = eventEmitter,
            licenseKeyHolder = licenseKey,
            configService = playerEnvironment,
            deficiencyService = errorReporter,
            httpService = HttpRequestExecutor(scopeProvider)
        )

        // Registered before start() so that an outcome event dispatched during validation still
        // updates the flag; after an error the flag stays false unless the state is Granted.
        eventEmitter.subscribeOnce(PlayerEvent.Error::class) { _ ->
            OfflineDownloadRegistry.licenseGranted = isReady()
        }
        eventEmitter.subscribeOnce(PlayerEvent.LicenseValidated::class) { _ ->
            OfflineDownloadRegistry.licenseGranted = isReady()
        }

        licenseValidator.start()
        // Records the state as it stands when start() returns, before either event may arrive.
        OfflineDownloadRegistry.licenseGranted = isReady()
    }

    override fun isReady() = licenseValidator.licenseState == LicenseState.Granted
}
