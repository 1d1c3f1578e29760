/*
 * Groups three optional source start settings, a poster persistence flag, a start offset and its
 * timeline reference, into a serializable value. Its fields are public and mutable, and both
 * constructors leave unset fields null.
 */
package app.surrogate;

import com.bitmovin.player.core.serializers.SourceOptionsContainerSerializer;
import com.bitmovin.player.core.serializers.SourceOptionsContainerCompanion;
import com.bitmovin.player.api.source.TimelineReferencePoint;

@go.i_2
public final class SourceOptionsContainer {
    /**
     * Fields can be reassigned after construction, so the results of hashCode and equals change
     * with them.
     */
    public Boolean persistentPoster;
    public Double startOffset;
    public TimelineReferencePoint startOffsetTimelineReference;

    static {
        new SourceOptionsContainerCompanion(0);
    }

    public SourceOptionsContainer() {
        this.persistentPoster = null;
        this.startOffset = null;
        this.startOffsetTimelineReference = null;
    }

    public /* synthetic */ SourceOptionsContainer(int mask, Boolean persistentPoster, Double startOffset, TimelineReferencePoint startOffsetTimelineReference) {
        // No field is required here, since mask & 0 is 0 for any mask.
        if ((mask & 0) != 0) {
            SourceOptionsContainerSerializer.INSTANCE.getClass();
            ci.c.R(mask, 0, SourceOptionsContainerSerializer.descriptor);
            throw null;
        }
        // Bits 1, 2 and 4 select persistentPoster, startOffset and startOffsetTimelineReference. A
        // mask of 5 sets the poster flag and the timeline reference and leaves startOffset null.
        if ((mask & 1) == 0) {
            this.persistentPoster = null;
        } else {
            this.persistentPoster = persistentPoster;
        }
        if ((mask & 2) == 0) {
            this.startOffset = null;
        } else {
            this.startOffset = startOffset;
        }
        if ((mask & 4) == 0) {
            this.startOffsetTimelineReference = null;
        } else {
            this.startOffsetTimelineReference = startOffsetTimelineReference;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SourceOptionsContainer)) {
            return false;
        }
        SourceOptionsContainer sourceOptionsContainer = (SourceOptionsContainer) obj;
        // The timeline reference is compared by identity with ==, unlike the other two fields.
        return ci.c.g(this.persistentPoster, sourceOptionsContainer.persistentPoster) && ci.c.g(this.startOffset, sourceOptionsContainer.startOffset) && this.startOffsetTimelineReference == sourceOptionsContainer.startOffsetTimelineReference;
    }

    @Override
    public final int hashCode() {
        Boolean persistentPoster = this.persistentPoster;
        // Each null field contributes 0, so with only startOffset set the hash is that Double's
        // hash times 31.
        int result = (persistentPoster == null ? 0 : persistentPoster.hashCode()) * 31;
        Double startOffset = this.startOffset;
        int result2 = (result + (startOffset == null ? 0 : startOffset.hashCode())) * 31;
        TimelineReferencePoint timelineReferencePoint = this.startOffsetTimelineReference;
        return result2 + (timelineReferencePoint != null ? timelineReferencePoint.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Null fields print as the text null, e.g. SourceOptionsContainer(persistentPoster=null,
        // startOffset=1.5, startOffsetTimelineReference=null).
        return "SourceOptionsContainer(persistentPoster=" + this.persistentPoster + ", startOffset=" + this.startOffset + ", startOffsetTimelineReference=" + this.startOffsetTimelineReference + ')';
    }
}
