/*
 * Common read-only view of audio and video renditions, so code can handle either by id, label,
 * bitrate or codec.
 */
package com.bitmovin.player.api.media;

/**
 * A rendition of a track: its id, label, bitrate and codec.
 */
public interface Quality {
    String getId();

    String getLabel();

    int getBitrate();

    String getCodec();
}
