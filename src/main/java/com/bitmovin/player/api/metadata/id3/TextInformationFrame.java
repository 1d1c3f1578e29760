/*
 * ID3 text frame whose id comes from the caller; it holds a description and a value, and equality
 * includes the id.
 */
package com.bitmovin.player.api.metadata.id3;

import java.util.Objects;

/** A text information (T...) frame: its description and text value. */
public final class TextInformationFrame extends Id3Frame {
    public final String description;
    public final String value;

    public TextInformationFrame(String id, String description, String value) {
        // The id is passed in, unlike in the fixed-id frames, so a TIT2 frame and a TPE1 frame
        // with the same text stay unequal.
        super(id);
        this.description = description;
        this.value = value;
    }

    public String getDescription() {
        return description;
    }

    public String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TextInformationFrame)) {
            return false;
        }
        TextInformationFrame frame = (TextInformationFrame) other;
        return Objects.equals(id, frame.id)
                && Objects.equals(description, frame.description)
                && Objects.equals(value, frame.value);
    }

    @Override
    public int hashCode() {
        // Seeded with 527 plus the id hash, then the description and value are folded in with
        // factor 31; null parts add 0.
        int result = 527 + Objects.hashCode(id);
        result = 31 * result + Objects.hashCode(description);
        result = 31 * result + Objects.hashCode(value);
        return result;
    }

    @Override
    public String toString() {
        return id + ": description=" + description + ", value=" + value;
    }
}
