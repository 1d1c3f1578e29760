// The release build's function-reference class: Kotlin checks that a source class is not both a
// FunctionReferenceImpl (Function<Any?>) and a (T) -> Unit, so that one check is suppressed.
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")

package app.surface

import android.os.Handler
import com.bitmovin.player.PlayerView
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.internal.ThreadingUtil
import d1.b_2
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The time change is not handled inline; a task carrying the view and event is posted through
 * ThreadingUtil to the view's handler.
 */
class PlayerTimeChangedRelay(receiver: Any?) : FunctionReferenceImpl(1, receiver, PlayerView::class.java, "onTimeChanged", "onTimeChanged(Lcom/bitmovin/player/api/event/PlayerEvent\$TimeChanged;)V", 0), (PlayerEvent.TimeChanged) -> Unit { override fun invoke(event: PlayerEvent.TimeChanged) { val playerView = receiver as PlayerView; PlayerView.I0; val threadingUtil = ThreadingUtil.a; val task = b_2(10, playerView, event); val handler: Handler = playerView.f0; ThreadingUtil.a(handler, task) } }
