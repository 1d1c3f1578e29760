// The release build's function-reference class: Kotlin checks that a source class is not both a
// FunctionReferenceImpl (Function<Any?>) and a (T) -> Unit, so that one check is suppressed.
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")

package app.surface

import com.bitmovin.player.SubtitleView
import com.bitmovin.player.api.event.PlayerEvent
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Any player error detaches the view by clearing its player to null.
 */
class SubtitleErrorHandler(receiver: Any?) : FunctionReferenceImpl(1, receiver, SubtitleView::class.java, "onError", "onError(Lcom/bitmovin/player/api/event/PlayerEvent\$Error;)V", 0), (PlayerEvent.Error) -> Unit { override fun invoke(event: PlayerEvent.Error) { val subtitleView = receiver as SubtitleView; SubtitleView.f0; subtitleView.setPlayer(null) } }
