package com.bitmovin.player.api.event.data

/** What a license check tells the analytics: its key (serial name "key"), when there is one. */
data class AnalyticsLicenseData(@JvmField val key: String?)
