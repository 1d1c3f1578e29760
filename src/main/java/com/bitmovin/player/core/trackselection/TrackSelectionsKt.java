/*
 * Finds a renderer index by track type, a track group among the groups of the first type-1
 * renderer, or a track together with its group by format id.
 */
package com.bitmovin.player.core.trackselection;

import com.bitmovin.media3.common.TrackGroup;
import com.bitmovin.media3.exoplayer.source.TrackGroupArray;
import com.bitmovin.media3.exoplayer.trackselection.MappingTrackSelector;

import tracks.TrackGroupSelection;

public final class TrackSelectionsKt {
    /**
     * Returns the first renderer whose type equals i, or -1 when none does.
     */
    public static final int findRendererIndex(MappingTrackSelector.MappedTrackInfo mappedTrackInfo, int i) {
        int i2 = mappedTrackInfo.getRendererCount();
        for (int i3 = 0; i3 < i2; i3++) {
            if (mappedTrackInfo.getRendererType(i3) == i) {
                return i3;
            }
        }
        return -1;
    }

    public static final TrackGroup findTrackGroup(MappingTrackSelector.MappedTrackInfo mappedTrackInfo, TrackGroup trackGroup) {
        // Renderer type 1 is fixed here, whatever the type of the given group.
        TrackGroupArray trackGroupArray = mappedTrackInfo.getTrackGroups(findRendererIndex(mappedTrackInfo, 1));
        TrackGroup trackGroup2 = null;
        for (int i = 0; i < trackGroupArray.length; i++) {
            // The loop does not stop at a match, so the last matching group is returned, or null
            // when none matches.
            if (ci.c.g(trackGroupArray.get(i), trackGroup)) {
                trackGroup2 = trackGroupArray.get(i);
            }
        }
        return trackGroup2;
    }

    public static final TrackGroupSelection findTrackByFormatId(MappingTrackSelector.MappedTrackInfo mappedTrackInfo, String str, int i) {
        int rendererIndex = findRendererIndex(mappedTrackInfo, i);
        // With no renderer of that type there is no track to find.
        if (rendererIndex == -1) {
            return null;
        }
        TrackGroupArray trackGroupArray = mappedTrackInfo.getTrackGroups(rendererIndex);
        int i2 = trackGroupArray.length;
        for (int i3 = 0; i3 < i2; i3++) {
            TrackGroup group = trackGroupArray.get(i3);
            int i4 = group.length;
            for (int i5 = 0; i5 < i4; i5++) {
                // The first match wins in group order and then in track order. The result carries
                // the track's index within its group.
                if (isSameFormatId(group.getFormat(i5).id, str)) {
                    return new TrackGroupSelection(group, i5);
                }
            }
        }
        return null;
    }

    /**
     * Whether a format id names the track id: equal, or the id with the "childIndex:" prefix that
     * media3's MergingMediaPeriod puts before the format ids of each merged source (side-loaded
     * subtitles are merged in).
     */
    public static boolean isSameFormatId(String formatId, String id) {
        if (formatId == null || id == null) {
            return ci.c.g(formatId, id);
        }
        // This is where the colon before id would sit. For example, "2:en" and "en" give 1, and
        // "2" is all digits, so they match. "x:en" fails the digit check, and equal lengths give
        // -1, so only exact equality can match.
        int colon = formatId.length() - id.length() - 1;
        return formatId.equals(id) || (colon > 0 && formatId.endsWith(id) && formatId.charAt(colon) == ':'
                && formatId.substring(0, colon).chars().allMatch(Character::isDigit));
    }
}
