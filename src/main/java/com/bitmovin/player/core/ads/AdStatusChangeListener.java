/*
 * Told of an ad item and the status it has just moved to.
 */
package com.bitmovin.player.core.ads;

public interface AdStatusChangeListener {
    void onStatusChanged(AdItemState adItemState, AdState adState);
}
