/*
 * Emits the given ad event into the hub's event flow, so callers need a coroutine.
 */
package ads2

import com.google.ads.interactivemedia.v3.impl.y_2

public suspend fun emitAdEvent(hub: AdItemSource, adEvent: y_2) {
    hub.eventFlow.emit(adEvent)
}
