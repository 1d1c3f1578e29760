/*
 * Suspends while collecting a flow obtained for this ad item's key into an AdItemCollector.
 */
package ads2

import com.bitmovin.player.core.ads.f0_2
import com.bitmovin.player.core.ima.f_2

public suspend fun collectAdTag(manager: f_2, adItem: f0_2) {
    manager.s.a0(adItem.a).b.collect(AdItemCollector(adItem, manager))
}
