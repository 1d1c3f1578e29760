/*
 * Loads one bitmap from the app's assets as a suspending call.
 */
package x4

import android.content.res.AssetManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import kotlinx.coroutines.CoroutineScope

/**
 * The poster loader's block run on the IO dispatcher: decodes the asset [name] into a bitmap, or
 * gives null when the asset is missing or no image. The third argument is the continuation slot of
 * the release build's lambda class; it is not used.
 */
class a_2(private val assets: AssetManager, private val name: String, @Suppress("UNUSED_PARAMETER") completion: Any?) :
    suspend (CoroutineScope) -> Bitmap? {
    /**
     * runCatching turns any exception from opening or decoding into null, and use closes the
     * stream on both paths. decodeStream itself returns null for data it cannot decode.
     */
    override suspend fun invoke(scope: CoroutineScope): Bitmap? =
        runCatching { assets.open(name).use { BitmapFactory.decodeStream(it) } }.getOrNull()
}
