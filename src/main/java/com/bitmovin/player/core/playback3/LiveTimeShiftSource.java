/*
 * Exposes live edge offset, maximum time shift and position as doubles, and is disposable.
 */
package com.bitmovin.player.core.playback3;

import com.bitmovin.player.base.internal.Disposable;

public interface LiveTimeShiftSource extends Disposable {
    double getLiveEdgeOffset();

    double getMaxTimeShift();

    double getPosition();
}
