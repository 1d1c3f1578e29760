/*
 * Handles untyped two-argument calls by a construction-time variant and reads only the first
 * argument. Variants 0 to 2 apply a volume value to one of three receivers. Variant 3 reacts to a
 * playback state, and any other variant reacts to a seek or time-shift move. The last two keep the
 * previous value in v0 on their receiver, so the events a call sends depend on what the prior call
 * stored.
 */
package player.bridge

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.data.SeekPosition
import com.bitmovin.player.api.source.SourceType
import com.bitmovin.player.core.playback3.m0
import com.bitmovin.player.core.util.g0_2
import com.bitmovin.player.core.util.h0_2
import java.io.IOException

/**
 * Applies state updates to the receiver selected by [variant]:
 * volume changes (0 to 2), playback changes (3) and playhead mode changes (4).
 */
class PlayerStateHandler(private val target: Any, val variant: Int) : (Any?, Any?) -> Any? {
    /**
     * volume.a is passed on as the level and volume.b decides the mute path. Variant 1 and the
     * last branch divide the level by 100, so 80 becomes 0.8.
     */
    fun applyVolume(volume: com.bitmovin.player.core.n.c) {
        when (variant) {
            0 -> with(target as com.bitmovin.player.core.b.p_2) {
                if (volume.b) {
                    s.setVolume(volume.a)
                    s.mute()
                } else {
                    s.setVolume(volume.a)
                    s.unmute()
                }
            }
            1 -> (target as com.bitmovin.player.core.g.a1_2).run {
                // Nothing happens when k_2.a(A) returns null. Each property is written only when
                // it differs from the current value, and an IOException is swallowed so the other
                // write still runs.
                com.bitmovin.player.core.g.k_2.a(A)?.apply {
                    // Failures of the cast session are ignored
                    if (com.bitmovin.player.core.g.b1_2.a(this) != volume.a) {
                        try {
                            setVolume(volume.a / 100.0)
                        } catch (e: IOException) {
                        }
                    }
                    if (isMuted() != volume.b) {
                        try {
                            setMuted(volume.b)
                        } catch (e: IOException) {
                        }
                    }
                }
            }
            else -> with(target as com.bitmovin.player.core.h.p0_2) {
                // Muting sets the output volume to 0. Muted or Unmuted is sent only when the
                // stored t0 had the opposite flag, so a null t0 on the first call sends no event.
                if (volume.b) {
                    A.setVolume(0f)
                    if (t0?.b == false) {
                        s.g(PlayerEvent.Muted())
                    }
                } else {
                    A.setVolume(volume.a / 100f)
                    if (t0?.b == true) {
                        s.g(PlayerEvent.Unmuted())
                    }
                }
                // Stored after the comparisons so the next call compares against it.
                t0 = volume
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? = when (variant) {
        0, 1, 2 -> applyVolume(p1 as com.bitmovin.player.core.n.c)
        3 -> with(target as com.bitmovin.player.core.h.s0_2) {
            p1 as com.bitmovin.player.core.m.a_2
            t0.s()
            when (p1) {
                com.bitmovin.player.core.m.a_2.Playing -> {
                    (if (e()) f0!! else A).play()
                    // Playing, Stalled, then Playing again sends only StallEnded, because w0 was
                    // set true by the stall. A play that follows no stall sends Playing directly,
                    // plus CastPlaying when e() is true.
                    if (v0 == com.bitmovin.player.core.m.a_2.Stalled) {
                        s.g(PlayerEvent.StallEnded())
                        if (!w0) {
                            s.g(PlayerEvent.Playing((f.p().i.value as Number).toDouble()))
                            if (e()) {
                                s.g(PlayerEvent.CastPlaying())
                            }
                        }
                    } else {
                        s.g(PlayerEvent.Playing((f.p().i.value as Number).toDouble()))
                        if (e()) {
                            s.g(PlayerEvent.CastPlaying())
                        }
                    }
                }
                com.bitmovin.player.core.m.a_2.Stalled -> {
                    w0 = v0 == com.bitmovin.player.core.m.a_2.Playing
                    s.g(PlayerEvent.StallStarted())
                }
                com.bitmovin.player.core.m.a_2.Paused -> {
                    if (v0 == com.bitmovin.player.core.m.a_2.Stalled) {
                        s.g(PlayerEvent.StallEnded())
                    }
                    if (f.p().e.value == null) {
                        (if (e()) f0!! else A).pause()
                    }
                }
                com.bitmovin.player.core.m.a_2.Ready -> {
                    (if (e()) f0!! else A).play()
                }
                com.bitmovin.player.core.m.a_2.Ended -> {
                    s.g(PlayerEvent.PlaybackFinished())
                    if (e()) {
                        s.g(PlayerEvent.CastPlaybackFinished())
                    }
                }
                else -> {}
            }
            // Stored for every state, unmatched ones included, so the next state is compared with
            // this one.
            v0 = p1
        }
        else -> with(target as com.bitmovin.player.core.p.x_2) {
            p1 as com.bitmovin.player.core.m.d_2
            t0.s()
            when (p1) {
                is com.bitmovin.player.core.m.d_2.b_2 -> {
                    // The Seek event is sent and the move kept in v0 only for Public moves. The
                    // seek itself always runs.
                    if (p1.c_3 == com.bitmovin.player.core.m.f_2.Public) {
                        v0 = p1
                        s.g(
                            PlayerEvent.Seek(
                                SeekPosition(A.a(p1.a.a), p1.a.b),
                                SeekPosition(A.a(p1.b.a), p1.b.b),
                            ),
                        )
                    }
                    // A missing index throws IllegalStateException after any Seek event has
                    // already gone out.
                    val index = com.bitmovin.player.core.x.k_2.d(f0.g(), p1.b.a)?.second
                        ?: throw IllegalStateException("No window index found for seek target ${p1.b}")
                    f0.h(index, h0_2.a(p1.b.b))
                }
                is com.bitmovin.player.core.m.d_2.c -> {
                    if (p1.c == com.bitmovin.player.core.m.f_2.Public) {
                        v0 = p1
                        s.g(PlayerEvent.TimeShift(p1.a, p1.b))
                    }
                    val value = (f.d(f.p().c.value as String, com.bitmovin.player.core.k.v_2::class)
                        as com.bitmovin.player.core.k.v_2).c_3.value
                    val liveWindow = value as com.bitmovin.player.core.p.p_2
                    // For HLS the window start comes through m0.a. The target is made relative to
                    // it, so a target of 100 with a start of 40 passes 60 through h0_2.a.
                    val liveWindowStart = if (A.a().V().s == SourceType.Hls) {
                        g0_2.b(m0.a(liveWindow))
                    } else {
                        g0_2.b(liveWindow.a)
                    }
                    f0.H(h0_2.a(p1.b - liveWindowStart))
                }
                is com.bitmovin.player.core.m.d_2.a_2 -> {
                    // Seeked or TimeShifted is sent only if a Public move was stored. v0 is then
                    // cleared, so a non-public move finishes silently.
                    val previousMove = v0
                    if (previousMove is com.bitmovin.player.core.m.d_2.b_2) {
                        s.g(PlayerEvent.Seeked())
                    } else if (previousMove is com.bitmovin.player.core.m.d_2.c) {
                        s.g(PlayerEvent.TimeShifted())
                    }
                    v0 = null
                }
                else -> {}
            }
            Unit
        }
    }
}
