package com.bitmovin.media3.exoplayer.hls.playlist;

/**
 * Stand-in for the HLS SCTE-35 playlist tag that the media library build the code was made with
 * carried and upstream androidx.media3 1.8.0 does not have at all: the tag's attribute text after
 * the colon ({@link #a}) and the tag's time in the playlist in microseconds ({@link #b}).
 */
public final class ScteTag {
    /** The attribute list of the tag, e.g. {@code CUE="/DA...",DURATION=30}. */
    public final String a;
    /** The tag's start time in microseconds. */
    public final long b;

    public ScteTag(String a, long b) {
        this.a = a;
        this.b = b;
    }
}
