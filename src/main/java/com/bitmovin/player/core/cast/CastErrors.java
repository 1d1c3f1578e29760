/*
 * Turns a numeric cast session error code into a RemotePlaybackFailed warning on the given
 * emitter.
 */
package com.bitmovin.player.core.cast;

import com.bitmovin.player.api.deficiency.PlayerWarningCode;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.core.events.EventEmitter2;

/**
 * Emits a remote playback warning for a cast session error code.
 *
 * @see PlayerEvent.Warning
 */
public final class CastErrors {

    public static final void reportCastError(EventEmitter2 eventEmitter2, int errorCode) {
        // The code is inserted as decimal text without any check, so callers that treat 0 as no
        // error must skip it themselves.
        String message = "The cast session ended with an error code: " + errorCode
            + " See https://developers.google.com/android/reference/com/google/android/gms/cast/CastStatusCodes for details.";
        eventEmitter2.emit(new PlayerEvent.Warning(PlayerWarningCode.RemotePlaybackFailed, message));
    }
}
