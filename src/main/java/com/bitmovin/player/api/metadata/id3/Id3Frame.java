/*
 * Base of all ID3 frame types: it holds the frame id each subclass passes in and reports the
 * shared ID3 type.
 */
package com.bitmovin.player.api.metadata.id3;

import com.bitmovin.player.api.metadata.Metadata;

/**
 * An ID3 frame of a timed metadata event, named by its four-character frame id.
 */
public abstract class Id3Frame implements Metadata.Entry {
    /** The metadata type that ID3 frames are reported under. */
    public static final String TYPE = "ID3";

    public final String id;
    public final String type = TYPE;

    protected Id3Frame(String id) {
        this.id = id;
    }

    /**
     * Final, so every subclass reports the id it passed to the constructor.
     */
    public final String getId() {
        return id;
    }

    public final String getType() {
        return type;
    }
}
