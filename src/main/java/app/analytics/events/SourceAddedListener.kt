/*
 * When a source is added, it gets that source's state from h_2.a. If the analytics object has a
 * c_3, it gets the state's b and c_3. The state's d is then set to c_3 even when c_3 is null,
 * which clears any earlier d.
 */
package app.analytics.events

import com.bitmovin.player.analytics.a.e_2
import com.bitmovin.player.analytics.a.h_2
import com.bitmovin.player.api.event.PlayerEvent

class SourceAddedListener(val analytics: e_2): (PlayerEvent.SourceAdded) -> Unit {
    override fun invoke(sourceEvent: PlayerEvent.SourceAdded) {
        val sourceState = h_2.a(sourceEvent.source)
        val collector = analytics.c_3
        collector?.a(sourceState.b, sourceState.c_3)
        sourceState.d = collector
    }
}
