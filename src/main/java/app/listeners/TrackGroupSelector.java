package app.listeners;

import com.bitmovin.media3.common.Format;
import com.bitmovin.media3.common.TrackGroup;
import com.bitmovin.player.core.r0.a_2.a_3;
import com.bitmovin.player.core.source3.g_2;

/**
 * Maps a track index to the index of the track whose id the quality selection redirects it to.
 */
public final class TrackGroupSelector implements a_3 {
    public final g_2 player;

    public TrackGroupSelector(g_2 abstractQualitySelection) {
        this.player = abstractQualitySelection;
    }

    @Override
    public final int a(int i, TrackGroup trackGroup) {
        g_2 abstractQualitySelection = this.player;
        // Returns -1, meaning no override, while w0 is set or B() is false.
        if (abstractQualitySelection.w0 || !abstractQualitySelection.B()) {
            return -1;
        }
        Format format = trackGroup.f0[i];
        if (abstractQualitySelection.o(format.f) == null) {
            return -1;
        }
        String str = format.f;
        String qualityId = abstractQualitySelection.i(str);
        // A missing mapping, or one that points back at the same id, also gives -1.
        if (qualityId == null || qualityId.equals(str)) {
            return -1;
        }
        // Linear scan over the group's tracks; the first track with a matching id wins, and -1 if
        // none matches.
        int i2 = 0;
        while (true) {
            int i3 = trackGroup.f;
            if (i2 >= i3) {
                return -1;
            }
            if (!qualityId.equals(trackGroup.f0[i2].f)) {
                i2++;
            } else {
                return i2;
            }
        }
    }
}
