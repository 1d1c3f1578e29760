/*
 * Finds the thumbnail tile layout of a DASH representation. It scans the representation's
 * essential properties for a descriptor whose scheme is one of the two URIs in
 * thumbnailTileSchemes and turns that descriptor's value into a pair of integers.
 */
package com.bitmovin.player.core.thumbnail2;

import com.bitmovin.media3.exoplayer.dash.manifest.Descriptor;
import com.bitmovin.media3.exoplayer.dash.manifest.Representation;
import com.bitmovin.player.core.hls.ManifestAttributes;

import java.util.Iterator;
import java.util.List;

public final class ThumbnailTileParser {
    public static final List thumbnailTileSchemes = ci.c.J(new String[]{"http://dashif.org/thumbnail_tile", "http://dashif.org/guidelines/thumbnail_tile"});

    // Reads the tile grid from the essential property value; defaults to a single tile.
    public static final zm.h_2 parseTileLayout(Representation.MultiSegmentRepresentation representation) {
        Object next;
        // The scan stops at the first property whose scheme is in the list, so any later matches
        // are ignored.
        Iterator it = representation.essentialProperties.iterator();
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            }
            next = it.next();
            if (thumbnailTileSchemes.contains(((Descriptor) next).schemeIdUri)) {
                break;
            }
        }
        Descriptor descriptor = (Descriptor) next;
        String str = descriptor != null ? descriptor.value : null;
        List listSplitByX = str != null ? ManifestAttributes.splitByX(str) : null;
        // Both numbers are parsed with Integer.parseInt, which throws NumberFormatException on a
        // part that is not an integer. When no descriptor matches, or the descriptor has no value,
        // both numbers are 1.
        return new zm.h_2(Integer.valueOf(listSplitByX != null ? Integer.parseInt((String) an.q_2.k0(listSplitByX)) : 1), Integer.valueOf(listSplitByX != null ? Integer.parseInt((String) an.q_2.p0(listSplitByX)) : 1));
    }
}
