package com.bitmovin.player.core.thumbnail;

import com.bitmovin.media3.common.util.Util;

import java.io.IOException;
import java.io.InputStream;

/** Reads a thumbnail track's stream (ThumbnailListParser). */
public final class ThumbnailStreams {
    private ThumbnailStreams() {
    }

    /** All bytes of the stream, up to its end. */
    public static byte[] readBytes(InputStream inputStream) throws IOException {
        return Util.toByteArray(inputStream);
    }
}
