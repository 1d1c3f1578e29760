package com.bitmovin.player.core.cast

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.source.Source
import com.bitmovin.player.core.events.EventEmitter2
import com.bitmovin.player.core.source.ManifestSources
import com.bitmovin.player.core.source.PlaybackSource
import com.google.android.gms.cast.framework.media.MediaQueue
import com.google.android.gms.common.internal.Preconditions
import kotlin.properties.Delegates

/**
 * This class serves as logic for Cast.
 * It gets the item ids of the Cast media queue and manages the mapping between sources and cast ids.
 */
internal class CastSourceMapper(
    private val castContext: com.google.android.gms.cast.framework.CastContext,
    private val eventEmitter: EventEmitter2,
    private val sourceProvider: ManifestSources,
) : MediaQueue.Callback(), CastPlayerApi {

    /**
     * Only one listener is held; adding another replaces the previous one.
     */
    private var sourceListener: (() -> Unit)? = null

    // Notifies the registered listener whenever the mapping is replaced.
    private var sourceCastIdMapping: Map<PlaybackSource, Int> by Delegates.observable(emptyMap()) { _, _, _ ->
        sourceListener?.invoke()
    }

    init {
        eventEmitter.on(PlayerEvent.CastStarted::class, ::onCastStarted)
        eventEmitter.on(PlayerEvent.CastStopped::class, ::onCastStopped)
        // Builds the mapping right away in case a remote media client already exists.
        updateCastIdMapping()
    }

    /**
     * Connected only when every source has a cast id; an empty mapping counts as not connected
     * even with no sources.
     */
    override fun isConnected(): Boolean =
        sourceCastIdMapping.isNotEmpty() && sourceCastIdMapping.size == sourceProvider.getSourceList().size

    override fun addListener(listener: () -> Unit) {
        sourceListener = listener
    }

    override fun destroy() {
        eventEmitter.off(::onCastStarted)
        eventEmitter.off(::onCastStopped)

        // Stops receiving queue callbacks from the remote client before the mapping is cleared.
        CastSessionKt.getRemoteMediaClient(castContext)?.let {
            Preconditions.checkMainThread("Must be called from the main thread.")
            it.unregisterCallback(this)
        }
        // Clearing the mapping also notifies the listener through the observable delegate.
        sourceCastIdMapping = emptyMap()
    }

    // region - queue callbacks

    /* ------------------------------------------------------ */
    /* --------------------| Listener |---------------------- */
    /* --- Listener to update the source<->cast id map ------ */

    override fun itemsReloaded() {
        updateCastIdMapping()
    }

    override fun itemsRemovedAtIndexes(itemIds: IntArray) {
        updateCastIdMapping()
    }

    override fun itemsUpdatedAtIndexes(itemIds: IntArray) {
        updateCastIdMapping()
    }

    override fun mediaQueueChanged() {
        updateCastIdMapping()
    }

    // endregion

    // region - internal
    /* ------------------------------------------------------ */
    /* ------------------| Update logic |------------------- */
    /* --- Updates the mapping between source and cast id --- */

    private fun onCastStarted(event: PlayerEvent.CastStarted) {
        // The queue of the new session reports its changes to this mapper (registered once).
        CastSessionKt.getRemoteMediaClient(castContext)?.let {
            it.unregisterCallback(this)
            it.registerCallback(this)
        }
        updateCastIdMapping()
    }

    private fun onCastStopped(event: PlayerEvent.CastStopped) {
        sourceCastIdMapping = emptyMap()
        updateCastIdMapping()
    }

    /**
     * Updates the mapping between source and cast id.
     */
    private fun updateCastIdMapping() {
        // Without a remote media client the previous mapping is kept unchanged.
        val queue = CastSessionKt.getRemoteMediaClient(castContext) ?: return
        val sources = sourceProvider.getSourceList()
        Preconditions.checkMainThread("Must be called from the main thread.")
        // Cast ids are matched to sources by position, so the queue order must match the source
        // list order.
        val castIds = queue.itemIds
        //  Abort for safety if the ids & corresponding sources aren't aligned.
        if (castIds.size != sources.size) {
            // A size mismatch clears the mapping, which makes isConnected false until the sizes
            // match again.
            sourceCastIdMapping = emptyMap()
            return
        }
        sourceCastIdMapping = buildMap {
            sources.forEachIndexed { sourceIndex, source ->
                //  This should always map on a 1:1 basis; stop once the cast ids run out.
                if (sourceIndex >= castIds.size) {
                    return@buildMap
                }
                put(source, castIds[sourceIndex])
            }
        }
    }

    // endregion

    override fun getRenditionAt(castId: Int): PlaybackSource? {
        // Linear search by value; returns null when no source has this cast id.
        return sourceCastIdMapping.entries.firstOrNull { it.value == castId }?.key
    }

    override fun getSourceIndex(source: Source): Int? {
        // Returns the cast id mapped to the source, or null if it has none.
        return sourceCastIdMapping[source]
    }
}
