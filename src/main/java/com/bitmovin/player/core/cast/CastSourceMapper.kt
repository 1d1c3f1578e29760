package com.bitmovin.player.core.cast

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.source.Source
import com.bitmovin.player.core.events.EventEmitter2
import com.bitmovin.player.core.source.ManifestSources
import com.bitmovin.player.core.source.PlaybackSource
import kotlin.properties.Delegates

/**
 * This class serves as logic for Cast.
 * It gets the item ids of the Cast media queue and manages the mapping between sources and cast ids.
 */
internal class CastSourceMapper(
    private val castContext: com.google.android.gms.cast.framework.CastContext,
    private val eventEmitter: EventEmitter2,
    private val sourceProvider: ManifestSources,
) : cc.c(), CastPlayerApi {

    /**
     * Only one listener is held; adding another replaces the previous one.
     */
    private var sourceListener: (() -> Unit)? = null

    // Notifies the registered listener whenever the mapping is replaced.
    private var sourceCastIdMapping: Map<PlaybackSource, Int> by Delegates.observable(emptyMap()) { _, _, _ ->
        sourceListener?.invoke()
    }

    init {
        eventEmitter.subscribeWithClass(PlayerEvent.CastStarted::class, ::onCastStarted)
        eventEmitter.subscribeWithClass(PlayerEvent.CastStopped::class, ::onCastStopped)
        // Builds the mapping right away in case a remote media client already exists.
        updateCastIdMapping()
    }

    /**
     * Connected only when every source has a cast id; an empty mapping counts as not connected
     * even with no sources.
     */
    override val isConnected: Boolean
        get() = sourceCastIdMapping.isNotEmpty() && sourceCastIdMapping.size == sourceProvider.getSourceList().size

    override fun addListener(listener: () -> Unit) {
        sourceListener = listener
    }

    override fun destroy() {
        eventEmitter.unsubscribe(::onCastStarted)
        eventEmitter.unsubscribe(::onCastStopped)

        // Stops receiving queue callbacks from the remote client before the mapping is cleared.
        castContext.getRemoteMediaClient()?.let {
            aa.a_2.e("Must be called from the main thread.")
            it.n.remove(this)
        }
        // Clearing the mapping also notifies the listener through the observable delegate.
        sourceCastIdMapping = emptyMap()
    }

    // region - queue callbacks

    /* ------------------------------------------------------ */
    /* --------------------| Listener |---------------------- */
    /* --- Listener to update the source<->cast id map ------ */

    override fun e() {
        updateCastIdMapping()
    }

    override fun o(itemIds: IntArray) {
        updateCastIdMapping()
    }

    override fun p(itemIds: IntArray) {
        updateCastIdMapping()
    }

    override fun q() {
        updateCastIdMapping()
    }

    // endregion

    // region - internal
    /* ------------------------------------------------------ */
    /* ------------------| Update logic |------------------- */
    /* --- Updates the mapping between source and cast id --- */

    private fun onCastStarted(event: PlayerEvent.CastStarted) {
        updateCastIdMapping()
    }

    private fun onCastStopped(event: PlayerEvent.CastStopped) {
        updateCastIdMapping()
    }

    /**
     * Updates the mapping between source and cast id.
     */
    private fun updateCastIdMapping() {
        // Without a remote media client the previous mapping is kept unchanged.
        val queue = castContext.getRemoteMediaClient() ?: return
        val sources = sourceProvider.getSourceList()
        aa.a_2.e("Must be called from the main thread.")
        // Cast ids are matched to sources by position, so the queue order must match the source
        // list order.
        val castIds = gc.a_2.g(queue.d)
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
