package com.bitmovin.media3.exoplayer.trackselection;

import com.bitmovin.media3.exoplayer.source.TrackGroupArray;

/** Test helper: MappedTrackInfo's constructor is package-private. */
public final class MappedTrackInfos {
    private MappedTrackInfos() {
    }

    /** One renderer per track type given, each mapped to its groups, every format supported. */
    public static MappingTrackSelector.MappedTrackInfo of(int[] rendererTypes, TrackGroupArray[] rendererTrackGroups) {
        String[] names = new String[rendererTypes.length];
        int[] mixedSupports = new int[rendererTypes.length];
        int[][][] formatSupports = new int[rendererTypes.length][][];
        for (int i = 0; i < rendererTypes.length; i++) {
            names[i] = "renderer" + i;
            formatSupports[i] = new int[rendererTrackGroups[i].length][];
            for (int g = 0; g < rendererTrackGroups[i].length; g++) {
                formatSupports[i][g] = new int[rendererTrackGroups[i].get(g).length];
                java.util.Arrays.fill(formatSupports[i][g], 4);
            }
        }
        return new MappingTrackSelector.MappedTrackInfo(names, rendererTypes, rendererTrackGroups, mixedSupports,
                formatSupports, TrackGroupArray.EMPTY);
    }
}
