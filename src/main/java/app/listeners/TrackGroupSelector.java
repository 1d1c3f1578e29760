/*
 * Redirects a track selection's choice to another track of the same group. For the format at index
 * i, it asks the quality selection for a replacement id and returns the index of the format with
 * that id. It returns -1 to keep the original choice.
 */
package app.listeners;

import com.bitmovin.media3.common.Format;
import com.bitmovin.media3.common.TrackGroup;
import com.bitmovin.player.core.source3.AbstractQualitySelection;
import com.bitmovin.player.core.trackselection.BitrateOverrideTrackSelection;

public final class TrackGroupSelector implements BitrateOverrideTrackSelection.OverrideSelector {
    public final AbstractQualitySelection player;

    public TrackGroupSelector(AbstractQualitySelection abstractQualitySelection) {
        this.player = abstractQualitySelection;
    }

    @Override
    public final int selectOverrideTrack(int i, TrackGroup trackGroup) {
        AbstractQualitySelection abstractQualitySelection = this.player;
        // Returns -1, meaning no override, once the selection is disposed or while it is not
        // adaptive.
        if (abstractQualitySelection.disposed || !abstractQualitySelection.isAdaptive()) {
            return -1;
        }
        Format format = trackGroup.getFormat(i);
        if (abstractQualitySelection.findQualityById(format.id) == null) {
            return -1;
        }
        String str = format.id;
        String qualityId = abstractQualitySelection.getQualityId(str);
        if (qualityId == null || qualityId.equals(str)) {
            return -1;
        }
        // Example: formats with ids a, b, c, index 0 and a replacement id of c give 2; a
        // replacement id absent from the group gives -1.
        int i2 = 0;
        while (true) {
            int i3 = trackGroup.length;
            if (i2 >= i3) {
                return -1;
            }
            if (!qualityId.equals(trackGroup.getFormat(i2).id)) {
                i2++;
            } else {
                return i2;
            }
        }
    }
}
