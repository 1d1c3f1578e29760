/*
 * Emits an IncorrectApiUsage warning event saying that the named call has no effect because no
 * playback session is active.
 */
package com.bitmovin.player.core.callbacks;

import com.bitmovin.player.api.deficiency.PlayerWarningCode;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.core.events.EventEmitter2;

import formatting.StringFormatter;

public final class SessionWarningsKt {
    public static final void warnNoActiveSession(EventEmitter2 eventEmitter2, String str) {
        // str fills the %s placeholder, so "seek" yields "...therefore seek has no effect."
        eventEmitter2.emit(new PlayerEvent.Warning(PlayerWarningCode.IncorrectApiUsage, StringFormatter.format(new Object[]{str}, 1, "There is no active playback session, therefore %s has no effect.", "format(...)")));
    }
}
