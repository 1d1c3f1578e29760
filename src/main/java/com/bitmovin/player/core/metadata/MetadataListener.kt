package com.bitmovin.player.core.metadata

import com.bitmovin.media3.common.Metadata

/** Receives the timed metadata that the engine's renderers decode. */
interface MetadataListener {
    /** Metadata that reached its presentation time during playback. */
    fun onMetadata(exoMetadata: Metadata)

    /**
     * Metadata as soon as it is decoded, with its position in seconds in the window of
     * [windowIndex] (null when the window is not known).
     */
    fun onMetadataAtWindow(metadata: Metadata, seekPosition: Double, windowIndex: Int?)
}
