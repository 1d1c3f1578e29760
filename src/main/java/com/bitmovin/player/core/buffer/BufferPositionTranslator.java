/*
 * Each method takes the active source id and one ExoPlayerInfo snapshot, so all four values can be
 * read from the same moment.
 */
package com.bitmovin.player.core.buffer;

/**
 * Translates one source's buffer positions into seconds for the active source, from a snapshot of
 * the player's positions; null when a value is unknown.
 */
public interface BufferPositionTranslator {
    Double getBufferedStart(String activeSourceId, ExoPlayerInfo exoPlayerInfo);

    Double getBufferedEnd(String activeSourceId, ExoPlayerInfo exoPlayerInfo);

    Double getBufferedPosition(String activeSourceId, ExoPlayerInfo exoPlayerInfo);

    Double getSeekableEnd(String activeSourceId, ExoPlayerInfo exoPlayerInfo);
}
