package com.bitmovin.player.core.licensing

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.data.AnalyticsLicenseData
import com.bitmovin.player.api.event.data.LicenseData
import com.bitmovin.player.base.internal.logging.InternalLogger
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.callbacks.ErrorHandler
import com.bitmovin.player.core.events.EventEmitter2
import com.bitmovin.player.core.json.MapperService
import com.bitmovin.player.core.source.HttpResponse
import com.bitmovin.player.core.source.LicenseKey
import com.bitmovin.player.core.source.MediaFetcher
import com.bitmovin.player.core.source.PlayerConfigService
import com.bitmovin.player.core.source.RequestBodyType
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

    private var licenseState: LicenseState = LicenseState.Pending

    override fun start() {
        scope.launch {
            val licenseRequest = LicenseCallData(
                domain = configService.origin(),
                deviceInfo = DeviceInfo.collect(),
                licenseKey = licenseKeyHolder.getKey()
            )

            when (val response = requestLicense(licenseRequest)) {
                is HttpResponse.Success -> {
                    val licenseResponse = MapperService.json()
                        .decodeFromString(LicenseResponse.serializer(), response.body)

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

    private suspend fun requestLicense(licenseRequest: LicenseCallData): HttpResponse {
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
            HttpResponse.Failure()
        }
    }

    private fun grantLicense() {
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
