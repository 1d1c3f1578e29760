package com.bitmovin.player.api.event.data

/** What a granted license carries; sent with PlayerEvent.LicenseValidated. */
data class LicenseData(@JvmField val analytics: AnalyticsLicenseData)
