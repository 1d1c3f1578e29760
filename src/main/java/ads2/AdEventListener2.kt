package ads2

import adevents.AdErrorEventListener
import com.bitmovin.player.api.advertising.AdTagType
import com.bitmovin.player.core.ima.d_2
import com.bitmovin.player.core.ima.u_2
import com.google.ads.interactivemedia.v3.impl.x_2
import errorcodes.ImaErrorCodeMapper
import kotlinx.coroutines.launch

// Variant 0 forwards errors into the event hub, any other variant reports them to the ad manager.
internal class AdEventListener2 : AdErrorEventListener {
    val owner: Any
    val variant: Int

    public constructor(owner: Any, variant: Int) : super() {
        this.owner = owner
        this.variant = variant
    }

    public override fun onEvent(adErrorEvent: x_2) {
        when (this.variant) {
            0 -> {
                val hub = this.owner as ImaAdEventHub
                // Emitting suspends, so it is launched on the hub's scope rather than run inside
                // onEvent.
                hub.scope.launch { emitAdError(hub, adErrorEvent) }
            }
            else -> {
                val manager = this.owner as u_2
                // Throws ClassCastException unless the request carried an AdsRequestUserContext.
                val context = adErrorEvent.b as AdsRequestUserContext
                manager.c(context)
                // Throws if the context holds no ad item, after manager.c(context) has already
                // run.
                val adItem = context.adItem!!
                val adTag = d_2(adItem, AdTagType.Unknown)
                val callback = manager.A0
                // Without a callback, the error is not reported further.
                if (callback != null) {
                    val error = adErrorEvent.a
                    callback.f(adItem, ImaErrorCodeMapper.toPlayerCode(error.f), error.message, adTag)
                }
            }
        }
    }
}
