/*
 * Kind tag that each Track subclass fixes: Audio, Text for subtitles, and Thumbnail.
 */
package com.bitmovin.player.api.media;

/**
 * The kind of a {@link Track}.
 */
public enum TrackType {
    Audio,
    Text,
    Thumbnail
}
