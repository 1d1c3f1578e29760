/*
 * Event dispatcher for cast events that passes the handler given as mainHandler to its base
 * dispatcher and adds no behavior of its own.
 */
package com.bitmovin.player.core.events;

import android.os.Handler;

import com.bitmovin.player.api.event.Event;
import com.bitmovin.player.event.PrivateCastEvent;

import kotlin.jvm.internal.Intrinsics;

public final class CastEventEmitter extends EventDispatcher<Event, PrivateCastEvent> implements CastEventBus {
    public CastEventEmitter(Handler mainHandler) {
        super(mainHandler);
        Intrinsics.checkNotNullParameter(mainHandler, "mainHandler");
    }
}
