/*
 * ID3 table-of-contents frame: an element id, root and ordered flags, the element ids of its
 * children, and nested frames read by index. Equality compares children and nested frames element
 * by element, recursing into nested frames through their equals.
 */
package com.bitmovin.player.api.metadata.id3;

import java.util.Arrays;
import java.util.Objects;

/** A table of contents (CTOC) frame: the element ids of its children and the frames it contains. */
public final class ChapterTocFrame extends Id3Frame {
    public static final String ID = "CTOC";

    public final String elementId;
    public final boolean isRoot;
    public final boolean isOrdered;
    public final String[] children;
    public final Id3Frame[] subFrames;
    public final int subFrameCount;

    public ChapterTocFrame(String elementId, boolean isRoot, boolean isOrdered, String[] children, Id3Frame[] subFrames) {
        super(ID);
        this.elementId = elementId;
        this.isRoot = isRoot;
        this.isOrdered = isOrdered;
        this.children = children;
        this.subFrames = subFrames;
        // Reads subFrames.length, so subFrames must not be null; children is never dereferenced
        // here, and Arrays.equals accepts null on both sides.
        this.subFrameCount = subFrames.length;
    }

    public String getElementId() {
        return elementId;
    }

    public boolean isRoot() {
        return isRoot;
    }

    public boolean isOrdered() {
        return isOrdered;
    }

    public String[] getChildren() {
        return children;
    }

    public int getSubFrameCount() {
        return subFrameCount;
    }

    public Id3Frame getSubFrame(int index) {
        return subFrames[index];
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChapterTocFrame)) {
            return false;
        }
        ChapterTocFrame frame = (ChapterTocFrame) other;
        return isRoot == frame.isRoot && isOrdered == frame.isOrdered && Objects.equals(elementId, frame.elementId)
                && Arrays.equals(children, frame.children) && Arrays.equals(subFrames, frame.subFrames);
    }

    @Override
    public int hashCode() {
        int result = 17;
        // Each flag counts as 1 or 0; only the flags and elementId are hashed, so frames that
        // differ only in children or subFrames share a hash but are still unequal.
        result = 31 * result + (isRoot ? 1 : 0);
        result = 31 * result + (isOrdered ? 1 : 0);
        return 31 * result + Objects.hashCode(elementId);
    }
}
