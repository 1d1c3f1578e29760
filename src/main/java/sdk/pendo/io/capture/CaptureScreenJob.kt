/*
 * Captures the current screen in two stages: it serializes the given root views to JSON on the IO
 * dispatcher, then asks the screen capturer for a bitmap and passes itself as the callback. When
 * the bitmap arrives, it is processed together with the stored JSON, and then the listener is
 * notified. The JSON is kept in a field between the two stages. Exceptions in the background stage
 * are caught and logged, and uncaught coroutine failures go to the custom handler.
 */
package sdk.pendo.io.capture

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import java.util.HashSet
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import sdk.pendo.io.PendoInternal
import sdk.pendo.io.viewtree.ViewSerializer
import sdk.pendo.io.logging.PendoLogger
import sdk.pendo.io.screencapture.ScreenCaptureCallback
import sdk.pendo.io.screenshot.ScreenshotProcessor

class CaptureScreenJob(private var listener: Listener) : CoroutineScope, ScreenCaptureCallback {

    interface Listener {
        fun onCaptured()
    }

    /**
     * A SupervisorJob keeps one failed launched capture from cancelling the other coroutines in
     * this scope.
     */
    private var jobContext: Job = SupervisorJob()
    private val exceptionHandler = CaptureExceptionHandler(this)

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + jobContext + exceptionHandler

    private var capturedJson: JSONArray? = null

    fun execute(activity: Activity, rootViews: HashSet<View>): kotlinx.coroutines.Job {
        return launch {
            captureInBackground(activity, rootViews)
        }
    }

    private suspend fun captureInBackground(activity: Activity, rootViews: HashSet<View>) {
        // Perform heavy operations on IO dispatcher
        withContext(Dispatchers.IO) {
            try {
                PendoInternal.getScreenCapturer().prepare()
                // The views are serialized before the capture call, so the JSON is set before
                // onBitmapReady reads it. A null result is stored as an empty array.
                capturedJson = ViewSerializer.serialize(rootViews, true) ?: JSONArray()

                PendoInternal.getScreenCapturer().capture(activity, this@CaptureScreenJob)
            } catch (e: Exception) {
                PendoLogger.e(e, "Screen capture background operation")
            }
        }
    }

    private fun notifyListener() {
        listener.onCaptured()
    }

    /**
     * The bitmap is processed with the stored JSON before the listener is told the capture
     * finished.
     */
    override fun onBitmapReady(bitmap: Bitmap) {
        saveBitmap(bitmap)
        notifyListener()
    }

    private fun saveBitmap(bitmap: Bitmap) {
        ScreenshotProcessor.process(capturedJson, bitmap)
    }

    /**
     * CoroutineExceptionHandler that logs uncaught exceptions from coroutines on the main dispatcher.
     */
    private class CaptureExceptionHandler(private val captureScreenJob: CaptureScreenJob)
        : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

        /**
         * Logging is launched as a new coroutine on the main dispatcher, inside this job's own
         * scope.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            captureScreenJob.launch(Dispatchers.Main) {
                PendoLogger.e(exception)
            }
        }
    }
}
