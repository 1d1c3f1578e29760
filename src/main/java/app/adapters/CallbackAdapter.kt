/*
 * Each interface method casts the four untyped constructor slots to its own types, so an instance
 * only works for the one role it was built for. As a track-info factory, it finds a pixel cap from
 * the target viewport, then builds one entry per format. Other roles run a raw SQL query, record
 * an entry on success and forward the status, track image readiness, build a React instance, and
 * call a script function. No state is shared between methods except those slots.
 */
package app.adapters

import android.database.sqlite.SQLiteDatabase
import android.graphics.Point
import cb.h_2
import cb.j_2
import com.bitmovin.media3.common.Format
import com.bitmovin.media3.common.TrackGroup
import com.bitmovin.media3.common.util.Util
import com.bitmovin.media3.exoplayer.trackselection.BitmovinTrackSelectionParameters
import com.bitmovin.media3.exoplayer.trackselection.DefaultTrackSelector
import com.facebook.react.runtime.ReactInstance
import com.urbanairship.android.layout.view.MediaView
import com.urbanairship.android.layout.widget.CropImageView
import external.sdk.pendo.io.mozilla.javascript.Callable
import external.sdk.pendo.io.mozilla.javascript.Context
import external.sdk.pendo.io.mozilla.javascript.ContextAction
import external.sdk.pendo.io.mozilla.javascript.Scriptable
import app.core.x_2
import kotlin.jvm.internal.Ref
import pf.k0_2
import pf.o0_2
import pf.q1_2
import app.inapp.b_2
import app.inapp.c0
import app.inapp.p0_2
import app.inapp.s0_2
import wl.d_2

/**
 * The cap is the smallest format that reaches 98% of the viewport fitted to its aspect ratio,
 * rounded up. Bounds swap when z0 is set and orientation differs. With a 1920x1080 target, a
 * 1280x720 format gives point (1920,1080); 1280 < 1881, so it is skipped. A 1920x1080 format
 * passes (1920 >= 1881, 1080 >= 1058) and sets the cap to 2073600. Formats are within the limit
 * when no cap was found, or when c() is not -1 and at most the cap.
 */
class CallbackAdapter(val primary: Any?, val secondary: Any?, val tertiary: Any?, val quaternary: Any?) : DefaultTrackSelector.TrackInfo.Factory, h_2, d_2, b_2, ContextAction { override fun a(i: Int, group: TrackGroup, formatSupport: IntArray): q1_2 { val trackSelector = primary as DefaultTrackSelector; val parameters = secondary as DefaultTrackSelector.Parameters; val overrideIndices = tertiary as IntArray; val bitmovinParameters = quaternary as BitmovinTrackSelectionParameters; val resultUtils = DefaultTrackSelector.k; val overrideIndex = overrideIndices[i]; val list = trackSelector.t(bitmovinParameters.b); val targetWidth = parameters.x0; val targetHeight = parameters.y0; var maxPixels = Int.MAX_VALUE; /* smallest format pixel count that still nearly fills the target bounds */ if (targetWidth != Int.MAX_VALUE && targetHeight != Int.MAX_VALUE) { for (index in 0 until group.f) { val format: Format = group.f0[index]; val width = format.F0; if (width > 0) { val height = format.G0; if (height > 0) { val boundHeight: Int; val boundWidth: Int; if (parameters.z0 && width > height != targetWidth > targetHeight) { boundHeight = targetWidth; boundWidth = targetHeight } else { boundWidth = targetWidth; boundHeight = targetHeight }; val widthProduct = width * boundHeight; val heightProduct = height * boundWidth; val point: Point; if (widthProduct >= heightProduct) { Util.a_5; val fitted = (heightProduct + width - 1) / width; point = Point(boundWidth, fitted) } else { Util.a_5; val fitted = (widthProduct + height - 1) / height; point = Point(fitted, boundHeight) }; val formatWidth = format.F0; val pixels = formatWidth * height; if (formatWidth >= (point.x * 0.98f).toInt() && height >= (point.y * 0.98f).toInt() && pixels < maxPixels) { maxPixels = pixels } } } } }; o0_2.s; val builder = k0_2(); for (index in 0 until group.f) { val formats = group.f0; val pixelCount = formats[index].c(); val withinLimit = maxPixels == Int.MAX_VALUE || (pixelCount != -1 && pixelCount <= maxPixels); val matchScore = DefaultTrackSelector.TrackInfo.a(formats[index], list); val support = formatSupport[index]; builder.N(com.bitmovin.media3.exoplayer.trackselection.c(i, group, index, parameters, support, overrideIndex, withinLimit, matchScore)) }; return builder.S() }
    /**
     * Runs the query with no bind arguments on the given database, then hands the cursor and a
     * mapper built from dispatcher, map and store to j_2.j.
     */
    override fun apply(o: Any?): Any? { val dispatcher = primary as j_2; val query = secondary as String?; val map = tertiary as Map<*, *>?; val store = quaternary as x_2?; val database = o as SQLiteDatabase; j_2.u0; return j_2.j(database.rawQuery(query, arrayOf<String>()), ab.a_2(dispatcher, map, store, 4)) as za.a_2? }
    /**
     * Only status 0 stores the entry under source.a_5, and only then is a null source a crash. The
     * listener gets every status.
     */
    override fun b(status: Int) { val target = primary as c0; val source = secondary as p0_2?; val entry = tertiary as s0_2?; val listener = quaternary as b_2; if (status == 0) target.r_3.put(source!!.a_5, entry); listener.b(status) }
    /**
     * A ready signal only sets the flag; otherwise the result of qk.c is kept in view.A.
     */
    override fun c(isReady: Boolean) { val loaded = primary as Ref.BooleanRef; val view = secondary as MediaView; val url = tertiary as String; val imageView = quaternary as CropImageView; MediaView.u0; if (isReady) loaded.element = true else view.A = qk.c(loaded, url, view, imageView, 1) }
    /**
     * The first three slots fill the leading arguments ahead of the provider and name.
     */
    fun createReactInstance(provider: h9.h_2?, name: String?): ReactInstance? { return com.facebook.react.runtime.a0_2.a(primary as com.facebook.react.runtime.a0_2?, secondary as String?, tertiary as String?, quaternary as String?, provider, name) }
    /**
     * Calls Context.a with the function, two scopes and arguments held in the slots.
     */
    override fun run(context: Context?): Any? { return Context.a(primary as Callable?, secondary as Scriptable?, tertiary as Scriptable?, quaternary as Array<Any?>?, context) } }
