package ads2

import adevents.AdErrorEventPayload

/**
 * emit may suspend, so callers need a coroutine; AdEventListener2 launches this on hub.scope.
 */
public suspend fun emitAdError(hub: ImaAdEventHub, adErrorEvent: AdErrorEventPayload) {
    hub.adErrorEvents.emit(adErrorEvent)
}
