package com.bitmovin.player.core.events

import com.bitmovin.player.api.event.Event
import com.bitmovin.player.event.PrivateCastEvent

/**
 * The cast components' emitter: public events by the typed API, and the cast session's internal
 * [PrivateCastEvent]s by class ([subscribeClass], [dispatchCastEvent]).
 */
internal interface CastEventBus : ScopedEventEmitter<Event>, EventSubscriber<PrivateCastEvent>
