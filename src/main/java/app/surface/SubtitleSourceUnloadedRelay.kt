// The release build's function-reference class: Kotlin checks that a source class is not both a
// FunctionReferenceImpl (Function<Any?>) and a (T) -> Unit, so that one check is suppressed.
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")

package app.surface

import com.bitmovin.player.SubtitleView
import com.bitmovin.player.api.event.SourceEvent
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Unloading a source resets the view through b(), the same call used on load.
 */
class SubtitleSourceUnloadedRelay(receiver: Any?) : FunctionReferenceImpl(1, receiver, SubtitleView::class.java, "onSourceUnloaded", "onSourceUnloaded(Lcom/bitmovin/player/api/event/SourceEvent\$Unloaded;)V", 0), (SourceEvent.Unloaded) -> Unit { override fun invoke(event: SourceEvent.Unloaded) { val subtitleView = receiver as SubtitleView; SubtitleView.f0; subtitleView.b() } }
