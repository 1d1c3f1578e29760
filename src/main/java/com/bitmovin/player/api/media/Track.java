/*
 * Shared immutable base of audio, subtitle and thumbnail tracks.
 */
package com.bitmovin.player.api.media;

/**
 * A selectable track of a source: its url, label, id, whether it is the default track and its kind.
 */
public abstract class Track {
    public final String url;
    public final String label;
    public final String id;
    public final boolean isDefault;
    public final TrackType type;

    /**
     * Protected so that only subclasses set the type: AudioTrack passes Audio, SubtitleTrack Text
     * and ThumbnailTrack Thumbnail.
     */
    protected Track(String url, String label, String id, boolean isDefault, TrackType type) {
        this.url = url;
        this.label = label;
        this.id = id;
        this.isDefault = isDefault;
        this.type = type;
    }
}
