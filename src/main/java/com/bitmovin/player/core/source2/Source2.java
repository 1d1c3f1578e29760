/*
 * A static alias with no instances. getFormats passes its track group to TrackGroups.toList and
 * returns that raw ArrayList unchanged.
 */
package com.bitmovin.player.core.source2;

import com.bitmovin.media3.common.TrackGroup;

import java.util.ArrayList;

/**
 * The name some callers use for {@link TrackGroups}: {@link #getFormats} is {@link TrackGroups#toList}.
 */
public final class Source2 {
    private Source2() {}

    public static ArrayList getFormats(TrackGroup trackGroup) {
        return TrackGroups.toList(trackGroup);
    }
}
