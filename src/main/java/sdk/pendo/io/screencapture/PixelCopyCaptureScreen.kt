/*
 * Builds one bitmap of the screen by copying the first layer from the current activity's window
 * through PixelCopy and then drawing each further layer onto that same bitmap. The filled bitmap
 * then goes to the listener. The copy has to finish before the drawing starts because both steps
 * write into finalBitmap, and the suspending execute call keeps that order.
 */
package sdk.pendo.io.screencapture

import android.graphics.Bitmap
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy

import androidx.annotation.RequiresApi

import kotlin.coroutines.Continuation

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

import mg.s0_2

import sdk.pendo.io.lifecycle.ErrorReporter
import sdk.pendo.io.logging.PendoLogger
import sdk.pendo.io.views.ViewHierarchy

class PixelCopyCaptureScreen(
    val screens: List<ViewHierarchy.Layer>,
    private val finalBitmap: Bitmap,
    val listener: CaptureRequest) {

    companion object {
        /**
         * Connects PixelCopy's callback to the suspended coroutine by resuming it with the copy
         * status and the shared bitmap.
         */
        private class PixelCopyListener(private val continuation: Continuation<Pair<Int, Bitmap>?>, private val screen: PixelCopyCaptureScreen) : PixelCopy.OnPixelCopyFinishedListener {
            override fun onPixelCopyFinished(status: Int) {
                if (status != PixelCopy.SUCCESS) {
                    PendoLogger.e("PixelCopyCaptureScreen -> PixelCopyFinished: $status")
                }

                // The coroutine is resumed on failure as well, so capture goes on and the bitmap
                // may not hold the window's pixels.
                continuation.resumeWith(Result.success(Pair(status, screen.finalBitmap)))
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun captureScreenToBitmap() {
        GlobalScope.launch {
            // The first screen is copied from the window, the remaining ones are drawn over it
            val iterator = screens.iterator()
            // screens must hold at least one layer, because next() is called without checking
            // hasNext().
            val window = iterator.next()
            execute(window)
            while (iterator.hasNext()){
                ScreenBitmapDrawer.draw(iterator.next(), finalBitmap)
            }
            listener.onCaptureCompleted(finalBitmap)
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    suspend fun execute(window: ViewHierarchy.Layer):Pair<Int, Bitmap>? {
        var pair: Pair<Int, Bitmap>? = null
        // Waits at most 5 seconds for the pixel copy to finish
        s0_2.B0(5000L) {
            // pair stays null unless the listener resumes this continuation.
            pair = suspendCancellableCoroutine { continuation ->
                val copyResultListener = PixelCopyListener(continuation, this@PixelCopyCaptureScreen)
                val activity = ErrorReporter.getInstance().getCurrentActivity()
                try {
                    // The finished callback is posted through a Handler on the main looper.
                    PixelCopy.request(
                        activity.window,
                        window.bounds(),
                        finalBitmap,
                        copyResultListener,
                        Handler(Looper.getMainLooper())
                    )
                } catch (e: Exception) {
                    PendoLogger.e(e, e.message, "PixelCopy.request")
                }
            }
        }
        return pair
    }
}
