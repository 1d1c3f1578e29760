/*
 * Dispatcher of general player Events tied to the handler it is given. Its only addition is
 * dispatch, which null-checks the event and then hands it to the inherited dispatchEvent.
 */
package com.bitmovin.player.core.events;

import android.os.Handler;

import com.bitmovin.player.api.event.Event;

import kotlin.jvm.internal.Intrinsics;

public class MainThreadEventEmitter extends EventDispatcher<Event, EventEmitterBase> implements EventEmitter2 {
    public MainThreadEventEmitter(Handler mainHandler) {
        super(mainHandler);
        Intrinsics.checkNotNullParameter(mainHandler, "mainHandler");
    }

    @Override
    public final void dispatch(Event event) {
        Intrinsics.checkNotNullParameter(event, "event");
        dispatchEvent(event);
    }
}
