/*
 * ID3 encapsulated-object frame whose id is always GEOB; it holds a file's bytes with its MIME
 * type, name and description, and equality compares the bytes by content.
 */
package com.bitmovin.player.api.metadata.id3;

import java.util.Arrays;
import java.util.Objects;

/** A general encapsulated object (GEOB) frame: a file with its MIME type, name and description. */
public final class GeobFrame extends Id3Frame {
    public static final String ID = "GEOB";

    public final String mimeType;
    public final String filename;
    public final String description;
    public final byte[] data;

    public GeobFrame(String mimeType, String filename, String description, byte[] data) {
        super(ID);
        this.mimeType = mimeType;
        this.filename = filename;
        this.description = description;
        // The caller's array is kept as is and getData hands out that same array, so writing into
        // it changes this frame's equals and hashCode results.
        this.data = data;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getFilename() {
        return filename;
    }

    public String getDescription() {
        return description;
    }

    public byte[] getData() {
        return data;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GeobFrame)) {
            return false;
        }
        GeobFrame frame = (GeobFrame) other;
        return Objects.equals(id, frame.id)
                && Objects.equals(mimeType, frame.mimeType)
                && Objects.equals(filename, frame.filename)
                && Objects.equals(description, frame.description)
                && Arrays.equals(data, frame.data);
    }

    @Override
    public int hashCode() {
        // Seeded with 527 (17·31) plus the id hash, then the MIME type, filename, description and
        // data are each folded in with factor 31; null values add 0.
        int result = 527 + Objects.hashCode(id);
        result = 31 * result + Objects.hashCode(mimeType);
        result = 31 * result + Objects.hashCode(filename);
        result = 31 * result + Objects.hashCode(description);
        result = 31 * result + Arrays.hashCode(data);
        return result;
    }

    @Override
    public String toString() {
        // Leaves out the data, so logging a frame does not print the file's bytes.
        return id + ": mimeType=" + mimeType + ", filename=" + filename + ", description=" + description;
    }
}
