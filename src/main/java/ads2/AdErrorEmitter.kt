package ads2

import com.google.ads.interactivemedia.v3.impl.x_2

/**
 * emit may suspend, so callers need a coroutine; AdEventListener2 launches this on the relay's
 * scope.
 */
public suspend fun emitAdError(hub: AdItemSource, adErrorEvent: x_2) {
    hub.stateFlow.emit(adErrorEvent)
}
