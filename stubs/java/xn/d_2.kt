/**
 * Stand-in for kotlinx-coroutines-android's HandlerContext (the dispatcher over an android.os.Handler)
 * under its renamed name: hands on to the served Handler.asCoroutineDispatcher(name).
 */
package xn

import android.os.Handler
import kotlinx.coroutines.android.asCoroutineDispatcher

class d_2(handler: Handler, name: String?, invokeImmediately: Boolean) :
    wn.p1_2(handler.asCoroutineDispatcher(name).let { if (invokeImmediately) it.immediate else it })
