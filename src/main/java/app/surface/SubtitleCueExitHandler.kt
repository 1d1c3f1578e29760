// The release build's function-reference class: Kotlin checks that a source class is not both a
// FunctionReferenceImpl (Function<Any?>) and a (T) -> Unit, so that one check is suppressed.
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")

package app.surface

import com.bitmovin.player.SubtitleView
import com.bitmovin.player.api.event.PlayerEvent
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Removes the exiting cue keyed by event.cue, then sends a copied list of the remaining cues to f.
 */
class SubtitleCueExitHandler(receiver: Any?) : FunctionReferenceImpl(1, receiver, SubtitleView::class.java, "onCueExit", "onCueExit(Lcom/bitmovin/player/api/event/PlayerEvent\$CueExit;)V", 0), (PlayerEvent.CueExit) -> Unit { override fun invoke(event: PlayerEvent.CueExit) { val subtitleView = receiver as SubtitleView; subtitleView.A.remove(event.cue); val list = ArrayList(subtitleView.A.values); subtitleView.f.setCues(list) } }
