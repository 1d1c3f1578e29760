package com.bitmovin.player.core.events

import com.bitmovin.player.api.event.Event

/**
 * The player's emitter: it sends every kind of event (player events and the source events of the
 * active source) to the actions subscribed to their class.
 */
interface PlayerEventEmitter : ScopedEventEmitter<Event>
