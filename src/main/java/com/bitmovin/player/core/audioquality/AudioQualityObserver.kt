/*
 * The constructor starts one coroutine in its own named scope. That coroutine collects
 * preferredAudioQuality for as long as the scope lives and passes each value to an
 * AudioQualityCollector built around this observer.
 */
package com.bitmovin.player.core.audioquality

import app.audio.AudioQualityCollector
import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.state.SourceStore2
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The per-source audio quality observer of a source's graph (the last service its SourceBundle
 * takes before the deficiency service): follows the source's preferred audio quality and keeps
 * the active period's audio selection marked as chosen by adaptation or not (see
 * [AudioQualityCollector]): the automatic quality marks it adaptive, a fixed quality equal to the
 * adaptively chosen one marks it fixed. Dispose cancels its scope.
 */
internal class AudioQualityObserver(
    val sourceId: String,
    val store: SourceStore2,
    scopeProvider: ScopeProvider,
) : Disposable {
    private val scope = scopeProvider.createScope("AudioQualityObserver")

    /**
     * Collection begins at construction, so no start call is needed; it ends once dispose cancels
     * the scope.
     */
    init {
        scope.launch { store.sourceState.preferredAudioQuality.flow.collect(AudioQualityCollector(this@AudioQualityObserver)) }
    }

    override fun dispose() {
        scope.cancel()
    }
}
