package com.bitmovin.player.api.casting

/**
 * Cast settings: the receiver's stylesheet, custom key-value settings passed to the receiver,
 * whether casting is offered at all, which receiver requests carry credentials, and the media
 * info sent with the sources.
 */
data class RemoteControlConfig(
    @JvmField val receiverStylesheetUrl: String? = null,
    @JvmField val customReceiverConfig: Map<String, String> = emptyMap(),
    @JvmField val isCastEnabled: Boolean = true,
    @JvmField val sendManifestRequestsWithCredentials: Boolean = false,
    @JvmField val sendSegmentRequestsWithCredentials: Boolean = false,
    @JvmField val sendDrmLicenseRequestsWithCredentials: Boolean = false,
    /** The media info sent to the receiver with each source; null for the default one. */
    @JvmField val googleCastMediaInfoConfig: GoogleCastMediaInfoConfig? = null,
)
