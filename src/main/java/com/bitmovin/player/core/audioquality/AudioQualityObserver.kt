package com.bitmovin.player.core.audioquality

import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.state.SourceStore2
import kotlinx.coroutines.cancel

/**
 * The per-source audio quality observer of a source's graph (the last service its SourceBundle
 * takes before the deficiency service). Its graph gives it the source id, the source's store and
 * a scope of its own; nothing in the code says what it observes beyond that, so it only owns that
 * scope, which dispose cancels.
 */
internal class AudioQualityObserver(
    val sourceId: String,
    val store: SourceStore2,
    scopeProvider: ScopeProvider,
) : Disposable {
    private val scope = scopeProvider.createScope("AudioQualityObserver")

    override fun dispose() {
        scope.cancel()
    }
}
