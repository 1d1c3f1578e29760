/*
 * Receives an ad error with the item state, a numeric code, a message and the ad config.
 */
package com.bitmovin.player.core.ads;

import com.bitmovin.player.api.advertising.AdConfig;

public interface AdErrorListener {
    void reportError(AdItemState adItemState, int code, String message, AdConfig adConfig);
}
