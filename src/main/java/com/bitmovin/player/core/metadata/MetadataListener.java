/*
 * A callback pair for metadata. One method serves play-out; the other serves renderer-decoded
 * metadata, with a position in seconds and a boxed window index that may be null.
 */
package com.bitmovin.player.core.metadata;

import com.bitmovin.media3.common.Metadata;

/**
 * Receives metadata twice: when it is played out (onMetadata, the player listener's call) and when
 * a renderer decodes it ahead of play-out, with its time in seconds and the window it belongs to
 * (null when unknown).
 */
public interface MetadataListener {
    void onMetadata(Metadata metadata);

    void onMetadataAtWindow(Metadata metadata, double seekPosition, Integer windowIndex);
}
