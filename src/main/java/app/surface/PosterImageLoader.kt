/*
 * Reads a named asset into a bitmap through x4.a_2 on dispatcher k0_2.b. It shows the bitmap in
 * the image view, or hides the view when no bitmap results.
 */
package app.surface

import android.content.res.AssetManager
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import coroutines.b0_2
import coroutines.k0_2

/**
 * When ci.c.H(coroutineScope) is false after loading, the view is left untouched.
 */
class PosterImageLoader(private val imageView: ImageView, private val assetName: String) : suspend (b0_2) -> Unit { override suspend fun invoke(coroutineScope: b0_2) { val view = imageView; val assets: AssetManager = view.resources.assets; val dispatcher = k0_2.b; val bitmap = r.c.q(x4.a_2(assets, assetName, null), dispatcher) as Bitmap?; if (!ci.c.H(coroutineScope)) { return }; if (bitmap == null) { view.visibility = View.INVISIBLE; return }; view.setImageBitmap(bitmap); view.visibility = View.VISIBLE } }
