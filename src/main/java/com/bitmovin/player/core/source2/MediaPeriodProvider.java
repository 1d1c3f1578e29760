/*
 * Exposes one MediaPeriod getter; the nested Holder class has no members.
 */
package com.bitmovin.player.core.source2;

import com.bitmovin.media3.exoplayer.source.MediaPeriod;

public interface MediaPeriodProvider {
    MediaPeriod getMediaPeriod();

    public final class Holder {
    }
}
