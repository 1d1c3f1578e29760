package ads2

import adevents.AdErrorEventListener
import app.surrogate.ShareMappings
import c3.AdRequestContext
import com.bitmovin.player.api.advertising.AdTagType
import com.bitmovin.player.core.ima.ImaAdBreakConfigImpl
import com.bitmovin.player.core.ima.ImaAdsLoaderManager
import com.google.ads.interactivemedia.v3.impl.x_2
import kotlinx.coroutines.launch

// Variant 0 forwards errors into the item's event relay, any other variant reports them to the ads
// loader manager.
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
                val hub = this.owner as AdItemSource
                // Emitting suspends, so it is launched on the relay's scope rather than run inside
                // onEvent.
                hub.mainScope.launch { emitAdError(hub, adErrorEvent) }
            }
            else -> {
                val manager = this.owner as ImaAdsLoaderManager
                // Throws ClassCastException unless the request carried an AdRequestContext.
                val context = adErrorEvent.b as AdRequestContext
                manager.releaseAdsLoader(context)
                val adItem = context.adItemState
                val adTag = ImaAdBreakConfigImpl(adItem, AdTagType.Unknown)
                val callback = manager.adEventListener
                // Without a callback, the error is not reported further.
                if (callback != null) {
                    val error = adErrorEvent.a
                    callback.reportError(adItem, ShareMappings.adErrorCode(error.f), error.message, adTag)
                }
            }
        }
    }
}
