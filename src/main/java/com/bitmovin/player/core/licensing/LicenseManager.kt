/*
 * Validates the player's license key once, in the background. start launches a coroutine that
 * posts the origin and key as JSON to the configured license URL. It then decodes the reply and
 * either marks the license Granted and emits LicenseValidated, or passes a ValidationFailedError
 * to the error handler. dispose cancels the scope that start launches into, so a request still in
 * flight is abandoned.
 */
package com.bitmovin.player.core.licensing

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.data.AnalyticsLicenseData
import com.bitmovin.player.api.event.data.LicenseData
import com.bitmovin.player.base.internal.logging.InternalLogger
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.callbacks.ErrorHandler
import com.bitmovin.player.core.events.EventEmitter2
import com.bitmovin.player.core.json.MapperService
import com.bitmovin.player.core.source.LicenseKey
import com.bitmovin.player.core.source.MediaFetcher
import com.bitmovin.player.core.source.OptionalId
import com.bitmovin.player.core.source.PlayerConfigService
import com.bitmovin.player.core.source.RequestBodyType
import com.bitmovin.player.core.source.fetch
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.net.URL

internal class LicenseManager(
    scopeProvider: ScopeProvider,
    private val eventEmitter: EventEmitter2,
    private val licenseKeyHolder: LicenseKey,
    private val configService: PlayerConfigService,
    private val deficiencyService: ErrorHandler,
    private val httpService: MediaFetcher
) : LicenseComponent {
    private val scope = scopeProvider.createScope(null)

    /**
     * Stays Pending until grantLicense runs. A Deny reply leaves it Pending, and no other code
     * here changes it.
     */
    var licenseState: LicenseState = LicenseState.Pending
        private set

    override fun start() {
        scope.launch {
            // The wire form's constructor: domain, key, version (left null by mask 4).
            val licenseRequest = LicenseCallData(configService.origin(), licenseKeyHolder.key, null, 4)

            when (val response = requestLicense(licenseRequest)) {
                is OptionalId.NullId -> {
                    val licenseResponse = MapperService.json()
                        .decodeFromString(LicenseCallResponse.serializer(), response.id)

                    when (licenseResponse.status) {
                        LicenseStatus.Allow -> grantLicense()
                        LicenseStatus.Deny -> deficiencyService.handleError(ValidationFailedError())
                    }
                }
                else -> grantLicense()
            }
        }
    }

    override fun dispose() {
        scope.cancel()
    }

    private suspend fun requestLicense(licenseRequest: LicenseCallData): OptionalId {
        // runCatching catches any exception from building the URL, encoding the body or the fetch
        // itself. Each one becomes a logged warning and a FlaggedId, so start never sees it.
        return runCatching {
            httpService.fetch(
                URL(configService.licenseUrl()),
                RequestBodyType.Json,
                MapperService.json().encodeToString(LicenseCallData.serializer(), licenseRequest),
                configService.licenseRequestTimeout()
            )
        }.getOrElse { error ->
            val message = "Could not send license request. Cause: $error"
            InternalLogger.log(message)
            LicenseLogger.logger.warn(message)
            OptionalId.FlaggedId()
        }
    }

    private fun grantLicense() {
        // The state is set before emitting, so listeners of LicenseValidated already read Granted.
        licenseState = LicenseState.Granted
        eventEmitter.emit(
            PlayerEvent.LicenseValidated(
                LicenseData(
                    AnalyticsLicenseData(null)
                )
            )
        )
    }
}
