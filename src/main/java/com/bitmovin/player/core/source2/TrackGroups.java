package com.bitmovin.player.core.source2;

import com.bitmovin.media3.common.TrackGroup;

import java.util.ArrayList;

public final class TrackGroups {
    /**
     * Copies the first f entries of f0 in index order. An f of 0 gives an empty list.
     */
    public static final ArrayList toList(TrackGroup trackGroup) {
        ArrayList arrayList = new ArrayList(trackGroup.f);
        int i = trackGroup.f;
        for (int i2 = 0; i2 < i; i2++) {
            arrayList.add(trackGroup.f0[i2]);
        }
        return arrayList;
    }
}
