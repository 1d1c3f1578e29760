package com.bitmovin.player.core.ads;

/**
 * The ad module's event sender (AdEventForwarder): an ad player callback under the name the
 * module's factory gives it.
 */
public interface AdEventListener extends AdBreakEndListener {
}
