/*
 * Helpers that wrap a message in a PlayerEvent.Warning and dispatch it on the given player
 * emitter. The two differ only in the warning code, IncorrectApiUsage or
 * FeatureContextuallyUnsupported.
 */
package com.bitmovin.player.core.events;

import com.bitmovin.player.api.deficiency.PlayerWarningCode;
import com.bitmovin.player.api.event.PlayerEvent;

import kotlin.jvm.internal.Intrinsics;

public final class EventEmitterExtensionsKt {
    public static final void emitIncorrectApiUsageWarning(PlayerEventEmitter eventEmitter, String message) {
        // Only the emitter is null-checked; the message goes into the Warning unchanged.
        Intrinsics.checkNotNullParameter(eventEmitter, "<this>");
        eventEmitter.dispatch(new PlayerEvent.Warning(PlayerWarningCode.IncorrectApiUsage, message));
    }

    public static final void emitFeatureUnsupportedWarning(PlayerEventEmitter eventEmitter, String message) {
        Intrinsics.checkNotNullParameter(eventEmitter, "<this>");
        eventEmitter.dispatch(new PlayerEvent.Warning(PlayerWarningCode.FeatureContextuallyUnsupported, message));
    }
}
