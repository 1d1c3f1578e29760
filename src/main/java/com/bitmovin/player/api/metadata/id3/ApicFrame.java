/*
 * ID3 attached-picture frame whose id is always APIC; equals and hashCode compare the picture
 * bytes by content through Arrays, so two frames decoded from the same bytes match.
 */
package com.bitmovin.player.api.metadata.id3;

import java.util.Arrays;
import java.util.Objects;

/** An attached picture (APIC) frame. */
public final class ApicFrame extends Id3Frame {
    public static final String ID = "APIC";

    public final String mimeType;
    public final String description;
    public final int pictureType;
    public final byte[] pictureData;

    public ApicFrame(String mimeType, String description, int pictureType, byte[] pictureData) {
        super(ID);
        this.mimeType = mimeType;
        this.description = description;
        this.pictureType = pictureType;
        // The caller's array is stored as is and getPictureData returns that same array, so
        // writing into it later changes this frame's equals and hashCode results.
        this.pictureData = pictureData;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getDescription() {
        return description;
    }

    public int getPictureType() {
        return pictureType;
    }

    public byte[] getPictureData() {
        return pictureData;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ApicFrame)) {
            return false;
        }
        ApicFrame frame = (ApicFrame) other;
        return pictureType == frame.pictureType && Objects.equals(mimeType, frame.mimeType)
                && Objects.equals(description, frame.description) && Arrays.equals(pictureData, frame.pictureData);
    }

    @Override
    public int hashCode() {
        // Starts at 17 and folds in the picture type, MIME type, description and picture bytes
        // with factor 31; null strings and a null array each add 0.
        int result = 17;
        result = 31 * result + pictureType;
        result = 31 * result + Objects.hashCode(mimeType);
        result = 31 * result + Objects.hashCode(description);
        return 31 * result + Arrays.hashCode(pictureData);
    }

    @Override
    public String toString() {
        // Prints the id, MIME type and description but not the image bytes.
        return id + ": mimeType=" + mimeType + ", description=" + description;
    }
}
