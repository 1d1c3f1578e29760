/*
 * Passes the source that the receiver's current item stands for on to the cast sources manager.
 */
package listeners

import com.bitmovin.player.core.cast.CastItemTracker

/**
 * Told by the cast source mapper that the mapping between sources and cast item ids changed:
 * the item the receiver plays is mapped again, so the source it stands for is passed on (null
 * while the item has no source).
 */
internal class CastItemTrackerListener(private val tracker: CastItemTracker) : () -> Unit {
    override fun invoke() {
        // With no current item, -1 is looked up, so the mapper is always asked with an int. Its
        // answer, null included, is passed on as it is.
        tracker.castSourcesManager.updateSource(tracker.castSourcesMapper.getRenditionAt(tracker.currentItemId ?: -1))
    }
}
