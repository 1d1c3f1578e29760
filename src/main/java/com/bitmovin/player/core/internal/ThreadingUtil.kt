/*
 * Runs a task on a Handler's looper thread. The task runs inline when the caller is already on
 * that looper, and is posted otherwise, so it runs only on the handler's thread. runOn wraps a
 * Kotlin lambda and takes the same path.
 */
package com.bitmovin.player.core.internal

import android.os.Handler
import android.os.Looper

/**
 * Runs work on a handler's thread: at once when the caller is already on that thread, otherwise
 * posted to the handler.
 */
object ThreadingUtil {
    @JvmStatic
    fun runOnHandler(handler: Handler, task: Runnable) {
        // Running inline keeps the task ordered with the caller's own work. A posted task waits
        // behind whatever is already queued.
        if (Looper.myLooper() == handler.looper) {
            task.run()
        } else {
            handler.post(task)
        }
    }

    @JvmStatic
    fun runOn(handler: Handler, block: () -> Unit) {
        runOnHandler(handler, Runnable(block))
    }

    /** The object itself, under the name some callers read it by. */
    @JvmStatic
    val a: ThreadingUtil
        get() = this

    /** [runOnHandler] under the name some callers use. */
    @JvmStatic
    fun a(handler: Handler, task: Runnable) = runOnHandler(handler, task)
}
