// The release build's function-reference class: Kotlin checks that a source class is not both a
// FunctionReferenceImpl (Function<Any?>) and a (T) -> Unit, so that one check is suppressed.
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")

package app.surface

import com.bitmovin.player.SubtitleView
import com.bitmovin.player.api.event.PlayerEvent
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to SubtitleView.onCueEnter; the event goes unchanged to SubtitleView.a.
 */
class SubtitleCueEnterHandler(receiver: Any?) : FunctionReferenceImpl(1, receiver, SubtitleView::class.java, "onCueEnter", "onCueEnter(Lcom/bitmovin/player/api/event/PlayerEvent\$CueEnter;)V", 0), (PlayerEvent.CueEnter) -> Unit { override fun invoke(event: PlayerEvent.CueEnter) { SubtitleView.a(receiver as SubtitleView, event) } }
