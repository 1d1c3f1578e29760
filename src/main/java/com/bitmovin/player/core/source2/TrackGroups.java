package com.bitmovin.player.core.source2;

import com.bitmovin.media3.common.TrackGroup;

import java.util.ArrayList;

public final class TrackGroups {
    /**
     * Copies the group's formats in index order. An empty group gives an empty list.
     */
    public static final ArrayList toList(TrackGroup trackGroup) {
        ArrayList arrayList = new ArrayList(trackGroup.length);
        int i = trackGroup.length;
        for (int i2 = 0; i2 < i; i2++) {
            arrayList.add(trackGroup.getFormat(i2));
        }
        return arrayList;
    }
}
