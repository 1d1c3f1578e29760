/*
 * Two-value tag that tells audio buffers from video buffers.
 */
package com.bitmovin.player.api.media;

/**
 * The kind of media a buffer holds.
 */
public enum MediaType {
    Audio,
    Video
}
