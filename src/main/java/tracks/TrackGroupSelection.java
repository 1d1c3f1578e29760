/*
 * A plain pair of a track group and an index into it; the index is not checked against the group's
 * size here.
 */
package tracks;

import com.bitmovin.media3.common.TrackGroup;

/** One track of a track group: the group and the track's index in it. */
public final class TrackGroupSelection {
    public final TrackGroup group;
    public final int trackIndex;

    public TrackGroupSelection(TrackGroup group, int trackIndex) {
        this.group = group;
        this.trackIndex = trackIndex;
    }
}
