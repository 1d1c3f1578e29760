/*
 * Keeps a map of shown cues in entry order, each converted once to a media3 cue, and pushes the
 * map's values to media3's SubtitleView on every entry. setPlayer moves five listeners between
 * players and clears the cues in between, so cues from one player never show for another.
 */
package com.bitmovin.player

import android.content.Context
import android.widget.FrameLayout
import app.surface.SubtitleCueEnterHandler
import app.surface.SubtitleCueExitHandler
import app.surface.SubtitleErrorHandler
import app.surface.SubtitleSourceLoadHandler
import app.surface.SubtitleSourceUnloadedHandler
import com.bitmovin.player.api.Player
import com.bitmovin.player.api.event.Event
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.subtitle.Cue
import kotlin.reflect.KClass

/**
 * The player's subtitle view: the cues that have entered and not yet exited, drawn by media3's
 * SubtitleView ([f]) in the order they entered. Loading or unloading a source clears them; a player
 * error detaches the view from its player.
 */
class SubtitleView @JvmOverloads constructor(context: Context, player: Player? = null) : FrameLayout(context) {

    /** The shown cues: the player's cue and the media3 cue drawn for it. */
    @JvmField
    val A: LinkedHashMap<Cue, com.bitmovin.media3.common.text.Cue> = LinkedHashMap()

    /** media3's view that draws the cues. */
    @JvmField
    val f: com.bitmovin.media3.ui.SubtitleView = com.bitmovin.media3.ui.SubtitleView(context)

    private var currentPlayer: Player? = null

    /**
     * The same instances serve add and remove, so removeListener finds what addOnListener
     * registered.
     */
    @Suppress("UNCHECKED_CAST")
    private val listeners: List<Pair<KClass<Event>, (Event) -> Unit>> = listOf(
        PlayerEvent.CueEnter::class to SubtitleCueEnterHandler(this),
        PlayerEvent.CueExit::class to SubtitleCueExitHandler(this),
        SourceEvent.Load::class to SubtitleSourceLoadHandler(this),
        SourceEvent.Unloaded::class to SubtitleSourceUnloadedHandler(this),
        PlayerEvent.Error::class to SubtitleErrorHandler(this),
    ).map { (type, action) -> (type as KClass<Event>) to (action as (Event) -> Unit) }

    /**
     * Placed after listeners so that the setPlayer call below finds them initialized.
     */
    init {
        addView(f, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        setPlayer(player)
    }

    /** Moves the view's listeners from the current player to [player]; null only detaches. */
    fun setPlayer(player: Player?) {
        // Order: detach the old player, clear its cues, then attach the new player.
        currentPlayer?.let { old -> listeners.forEach { (type, action) -> old.removeListener(type, action) } }
        b()
        currentPlayer = player
        player?.let { new -> listeners.forEach { (type, action) -> new.addOnListener(type, action) } }
    }

    /** Clears the shown cues. */
    fun b() {
        A.clear()
        f.setCues(emptyList())
    }

    companion object {
        /** The view's id (release-build constant read by its listeners). */
        const val f0: Int = 0

        /** onCueEnter: the cue is shown after those already shown. */
        @JvmStatic
        fun a(view: SubtitleView, event: PlayerEvent.CueEnter) {
            view.A[event.cue] = toMedia3Cue(event.cue)
            // A copy is passed, so media3's view holds a snapshot rather than the live map values.
            view.f.setCues(ArrayList(view.A.values))
        }

        /** The player's cue as media3 draws it: its text or image, alignment and placement. */
        private fun toMedia3Cue(cue: Cue): com.bitmovin.media3.common.text.Cue {
            val builder = com.bitmovin.media3.common.text.Cue.Builder()
            // Each null property is skipped and keeps the builder's default; a cue can carry both
            // text and a bitmap.
            cue.text?.let { builder.setText(it) }
            cue.image?.let { builder.setBitmap(it) }
            cue.textAlignment?.let { builder.setTextAlignment(it) }
            return builder.build()
        }
    }
}
