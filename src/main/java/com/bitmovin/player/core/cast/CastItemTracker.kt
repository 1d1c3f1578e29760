package com.bitmovin.player.core.cast

import listeners.CastItemTrackerListener
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import com.google.android.gms.cast.framework.media.RemoteMediaClient

/**
 * Simple class for tracking the currently playing cast item.
 */
internal class CastItemTracker(
        internal val castSourcesMapper: CastPlayerApi,
        internal val castSourcesManager: CastSourceListener) : CastMediaObserver {

    /**
     * Only a real change of item id, outside a reset, pushes the mapped source to the listener;
     * assigning the same id is ignored.
     */
    internal var currentItemId: Int? by object : ObservableProperty<Int?>(null) {
        override fun afterChange(property: KProperty<*>, oldValue: Int?, newValue: Int?) {
            if (oldValue == newValue || isResetting) {
                return
            }
            castSourcesManager.updateSource(castSourcesMapper.getRenditionAt(newValue ?: -1))
        }
    }
    private var isResetting: Boolean = false

    init {
        castSourcesMapper.addListener(CastItemTrackerListener(this))
    }

    override fun reset() {
        // isResetting is true while currentItemId is cleared, so a reset to null does not report a
        // source to the listener.
        isResetting = true
        currentItemId = null
        isResetting = false
    }

    override fun onMediaSessionChanged(mediaClient: RemoteMediaClient?) {
        // A null client or no current item both lead to a null id.
        val currentQueueItem = mediaClient?.currentItem
        currentItemId = currentQueueItem?.itemId
    }
}
