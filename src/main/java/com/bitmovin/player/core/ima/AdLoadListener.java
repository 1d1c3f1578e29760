package com.bitmovin.player.core.ima;

import com.bitmovin.player.core.ads.AdItemState;

/**
 * Told by the IMA ad manager which ad item it is about to start (FallbackAdTracker reports ads of
 * that item that play outside a tracked break).
 */
public interface AdLoadListener {
    void onAdItemChanged(AdItemState adItemState);
}
