package com.bitmovin.player.core.cast;

import java.io.Closeable;

/**
 * Closeable reader; read takes a repetition count and a continuation.
 */
public interface ChunkReader extends Closeable {
    Object read(int repetitions, kotlin.coroutines.Continuation continuation);
}
