/*
 * Declares one lookup that returns a BufferLevel for a given buffer type and media type.
 */
package com.bitmovin.player.core.buffer;

import com.bitmovin.player.api.buffer.BufferLevel;
import com.bitmovin.player.api.buffer.BufferType;
import com.bitmovin.player.api.media.MediaType;

public interface BufferLevelProvider {
    BufferLevel getBufferLevel(BufferType bufferType, MediaType mediaType);
}
