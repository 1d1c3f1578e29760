/*
 * ID3 chapter frame: a time span in milliseconds, byte offsets and nested frames, which callers
 * reach by index through getSubFrameCount and getSubFrame. Equality compares the nested frames one
 * by one with their own equals, so the comparison recurses through nested chapters.
 */
package com.bitmovin.player.api.metadata.id3;

import java.util.Arrays;
import java.util.Objects;

/** A chapter (CHAP) frame: its time span, byte offsets and the frames it contains. */
public final class ChapterFrame extends Id3Frame {
    public static final String ID = "CHAP";

    public final String chapterId;
    public final int startTimeMs;
    public final int endTimeMs;
    public final long startOffset;
    public final long endOffset;
    public final Id3Frame[] subFrames;
    public final int subFrameCount;

    public ChapterFrame(String chapterId, int startTimeMs, int endTimeMs, long startOffset, long endOffset, Id3Frame[] subFrames) {
        super(ID);
        this.chapterId = chapterId;
        this.startTimeMs = startTimeMs;
        this.endTimeMs = endTimeMs;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.subFrames = subFrames;
        // Reads subFrames.length, so subFrames must not be null; an empty array gives a count of
        // 0.
        this.subFrameCount = subFrames.length;
    }

    public String getChapterId() {
        return chapterId;
    }

    public int getStartTimeMs() {
        return startTimeMs;
    }

    public int getEndTimeMs() {
        return endTimeMs;
    }

    public long getStartOffset() {
        return startOffset;
    }

    public long getEndOffset() {
        return endOffset;
    }

    public int getSubFrameCount() {
        return subFrameCount;
    }

    public Id3Frame getSubFrame(int index) {
        // An index outside 0 to subFrameCount - 1 throws ArrayIndexOutOfBoundsException.
        return subFrames[index];
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChapterFrame)) {
            return false;
        }
        ChapterFrame frame = (ChapterFrame) other;
        return startTimeMs == frame.startTimeMs && endTimeMs == frame.endTimeMs && startOffset == frame.startOffset
                && endOffset == frame.endOffset && Objects.equals(chapterId, frame.chapterId)
                && Arrays.equals(subFrames, frame.subFrames);
    }

    @Override
    public int hashCode() {
        // Hashes only the times, offsets and chapterId and leaves subFrames out; equal frames
        // still hash alike, because they share all of these fields.
        int result = 17;
        result = 31 * result + startTimeMs;
        result = 31 * result + endTimeMs;
        // The cast keeps the low 32 bits, so an offset of 4294967301 (2^32 + 5) adds the same as
        // an offset of 5.
        result = 31 * result + (int) startOffset;
        result = 31 * result + (int) endOffset;
        return 31 * result + Objects.hashCode(chapterId);
    }
}
