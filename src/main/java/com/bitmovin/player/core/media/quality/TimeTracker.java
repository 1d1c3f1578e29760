package com.bitmovin.player.core.media.quality;

import com.bitmovin.player.base.internal.Disposable;

/**
 * Records the times of rendered frames while the player plays, until disposed (a TimestampTracker).
 */
public interface TimeTracker extends Disposable {
}
