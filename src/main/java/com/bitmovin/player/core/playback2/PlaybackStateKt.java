/*
 * Reports whether a playback state is Play, Playing or Stalled, building a fresh three-element
 * list on each call.
 */
package com.bitmovin.player.core.playback2;

public final class PlaybackStateKt {
    public static final boolean isActive(PlaybackState playbackState) {
        ci.c.r(playbackState, "<this>");
        return ci.c.J(new PlaybackState[]{PlaybackState.Play, PlaybackState.Playing, PlaybackState.Stalled}).contains(playbackState);
    }
}
