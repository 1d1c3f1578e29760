package com.bitmovin.player.api.casting

/**
 * Cast settings: the receiver's stylesheet, custom key-value settings passed to the receiver,
 * whether casting is offered at all, and which receiver requests carry credentials.
 */
data class RemoteControlConfig(
    @JvmField val receiverStylesheetUrl: String? = null,
    @JvmField val customReceiverConfig: Map<String, String> = emptyMap(),
    @JvmField val isCastEnabled: Boolean = true,
    @JvmField val sendManifestRequestsWithCredentials: Boolean = false,
    @JvmField val sendSegmentRequestsWithCredentials: Boolean = false,
    @JvmField val sendDrmLicenseRequestsWithCredentials: Boolean = false,
)
