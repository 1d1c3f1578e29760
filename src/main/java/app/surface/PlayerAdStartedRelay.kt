// The release build's function-reference class: Kotlin checks that a source class is not both a
// FunctionReferenceImpl (Function<Any?>) and a (T) -> Unit, so that one check is suppressed.
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")

package app.surface

import android.view.View
import android.widget.ImageView
import com.bitmovin.player.PlayerView
import com.bitmovin.player.api.event.PlayerEvent
import kotlin.jvm.internal.FunctionReferenceImpl
import coroutines.m1_2

/**
 * Does nothing while z0 is set. Otherwise it calls a(null) on any G0 job, then hides the poster,
 * throwing if posterImageView was never set.
 */
class PlayerAdStartedRelay(receiver: Any?) : FunctionReferenceImpl(1, receiver, PlayerView::class.java, "onAdStarted", "onAdStarted(Lcom/bitmovin/player/api/event/PlayerEvent\$AdStarted;)V", 0), (PlayerEvent.AdStarted) -> Unit { override fun invoke(event: PlayerEvent.AdStarted) { val playerView = receiver as PlayerView; if (!playerView.z0) { val job: m1_2? = playerView.G0; job?.a(null); val posterImageView: ImageView = playerView.v0 ?: throw UninitializedPropertyAccessException("lateinit property posterImageView has not been initialized"); posterImageView.visibility = View.INVISIBLE } } }
