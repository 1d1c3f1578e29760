/*
 * Takes player errors either as ready error events or as an error code with a serializable payload
 * and message strings.
 */
package com.bitmovin.player.core.callbacks;

import com.bitmovin.player.api.deficiency.PlayerErrorCode;
import com.bitmovin.player.api.event.PlayerEvent;

import java.io.Serializable;

public interface ErrorHandler {
    void onError(PlayerEvent.Error error);

    void reportError(PlayerErrorCode playerErrorCode, Serializable serializable, String... strArr);
}
