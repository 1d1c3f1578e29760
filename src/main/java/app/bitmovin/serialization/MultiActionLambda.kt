/*
 * Bundles many zero-argument callbacks into one class: the constructor fixes a numeric kind, a
 * target and an argument, and invoke() picks a branch by kind. Kinds 2 to 6 act on the player
 * wrapper and return Unit, kinds 7, 8 and 10 to 14 build log text, kinds 15, 17 and 18 build
 * descriptors, and kind 19 builds a name-to-index map. Each branch casts target and argument to
 * the types it expects, so a mismatched pair fails with ClassCastException only when invoked.
 */
package app.bitmovin.serialization

import app.text.a_2
import an.t_2
import android.content.Context
import android.view.Surface
import android.view.SurfaceHolder
import android.widget.EditText
import com.bitmovin.analytics.BitmovinAnalytics
import com.bitmovin.analytics.DefaultCollector
import com.bitmovin.media3.common.PlaybackParameters
import com.bitmovin.media3.common.util.Assertions
import com.bitmovin.media3.exoplayer.SeekParameters
import com.bitmovin.media3.exoplayer.video.VideoFrameMetadataListener
import com.bitmovin.player.core.exoplayer.e_2
import com.urbanairship.UALog
import app.airship.bridge.t0_2
import go.f_2
import go.h_2
import ho.g_2
import ho.l_2
import ho.n_2
import im.c2_2
import java.util.Locale
import app.serialization.a0_2
import app.serialization.k_2
import app.serialization.q_2
import app.serialization.z_2
import ko.s_2
import kotlin.jvm.internal.Lambda
import ll.i_2
import ll.r_2
import app.remoteconfig.g0_2
import un.m_2
import coroutines.c0

// Several zero-argument lambdas in one class; `kind` selects the body that invoke() runs.
class MultiActionLambda(private val kind: Int, private val target: Any?, private val argument: Any?) : Lambda<Any?>(0), () -> Any? {

    /**
     * Kinds 2 to 5 have their own branches; any other kind, which from invoke() can only be 6,
     * applies seek parameters.
     */
    private fun runPlayerAction() {
        when (kind) {
            2 -> {
                val m = target as e_2; val listener = argument as VideoFrameMetadataListener?
                val m2 = m.m; app.surface.E0(); m2.e0 = listener
                val msg = m2.l0(m2.y); Assertions.g(!msg.g); msg.d = 7; Assertions.g(!msg.g)
                msg.e = listener; msg.c()
            }
            3 -> {
                val m = target as e_2; val surface = argument as Surface?
                val m2 = m.m; app.surface.E0(); m2.u0(); m2.x0(surface)
                // Passes 0 for both values when the surface is null and -1 for both otherwise.
                val i = if (surface == null) 0 else -1; m2.t0(i, i)
            }
            4 -> (target as e_2).m.y0(argument as SurfaceHolder?)
            5 -> (target as e_2).m.a(argument as PlaybackParameters?)
            else -> {
                val m = target as e_2; var params = argument as SeekParameters?
                val m2 = m.m; app.surface.E0(); if (params == null) params = SeekParameters.g
                // Sends the update only when the parameters differ from the stored ones, so
                // repeating an equal value does nothing.
                if (app.surface.K != params) { app.surface.K = params; m2.k.w0.e(5, params).a() }
            }
        }
    }

    private fun buildDescriptor(): Any? = when (kind) {
        15 -> c0.l(target as String, ho.c.b, arrayOf<g_2>(), f_2(argument as h_2, 1))
        17 -> {
            val s = target as a0_2
            // Returns s.d when it is set; otherwise builds a fresh descriptor sized to the enum
            // constants and adds each constant's name in declaration order, without storing it
            // back into s.
            s.d as g_2? ?: run {
                val name = argument as String
                @Suppress("UNCHECKED_CAST") val enums = s.c_3 as Array<Enum<*>>
                val sd = z_2(name, enums.size)
                enums.forEach { sd.j(it.name, false) }
                sd
            }
        }
        else -> c0.l(target as String, n_2.d, arrayOf<g_2>(), c2_2(argument as a0_2, 13))
    }

    private fun formatMessage(): String = when (kind) {
        // With no format arguments the format string is returned unchanged, so percent signs in it
        // are never parsed; a format failure is logged and the raw format is returned.
        7 -> try {
            val a = target as Array<*>; val fmt = argument as String
            if (a.isEmpty()) fmt else String.format(Locale.ROOT, fmt, *a)
        } catch (e: Exception) {
            val fmt = argument as String; UALog.e("Unable to format log message: $fmt"); fmt
        }
        // Keeps the message when m_2.k0(message, argument, false) is true; otherwise returns
        // argument, a dash and the message, so argument P with message M gives "P - M".
        8 -> { val m = (target as () -> Any?).invoke() as String; m.takeIf { m_2.k0(it, argument as String, false) } ?: (argument as String + " - " + m.toString()) }
        10 -> "Updating channel " + (target as String?) + " with payload: " + (argument as t0_2?)
        11 -> "Bulk updating channel " + "(" + (target as String?) + ") with payload: " + (argument as zl.b_2?)
        12 -> "Registering channel " + (target as fl.b_2?) + " request: " + (argument as i_2?)
        13 -> "Registering channel " + (target as fl.b_2?) + " result: " + (argument as r_2?)
        else -> "Remote data refresh result: " + (target as g0_2?) + " status: " + (argument as pm.h_2?)
    }

    override fun invoke(): Any? = when (kind) {
        0 -> BitmovinAnalytics((target as DefaultCollector).b, argument as Context)
        1 -> (target as com.bitmovin.player.core.b1.c).a.open(argument as String)
        // These kinds run only for their side effects and always yield Unit.
        2, 3, 4, 5, 6 -> { runPlayerAction(); Unit }
        9 -> { (target as EditText).removeTextChangedListener(argument as we.i_2?); Unit }
        7, 8, 10, 11, 12, 13, 14 -> formatMessage()
        15, 17, 18 -> buildDescriptor()
        16 -> k_2((target as q_2).b.invoke(argument as kotlin.reflect.KClass<*>) as go.c)
        19 -> {
            // Maps every accepted element name (optionally lower-cased) to its element index.
            val d = target as g_2; val json = argument as ko.b_2
            val r = LinkedHashMap<String, Int>()
            // Lower-casing applies only when both conditions hold: json.a.m is set and the
            // descriptor's kind equals l_2.a.
            val fold = json.a.m && d.kind == l_2.a
            vc.e_2.l(d, json)
            for (i in 0 until d.d()) {
                // Names come from the single s_2 annotation on element i; no such annotation, or
                // more than one, adds no names.
                for (a in d.f(i).filterIsInstance<s_2>().singleOrNull()?.names.orEmpty()) {
                    val k = if (fold) a.lowercase(Locale.ROOT) else a
                    vc.e_2.b(r, d, k, i)
                }
                (if (fold) d.e(i).lowercase(Locale.ROOT) else null)?.let { adapter -> vc.e_2.b(r, d, adapter, i) }
            }
            // An empty map is never returned; t_2.f is returned instead.
            if (r.isEmpty()) t_2.f else r
        }
        else -> { val d = target as g_2; Array<String?>(d.d()) { i -> d.e(i); a_2.x(argument); throw NullPointerException() } }
    }
}
