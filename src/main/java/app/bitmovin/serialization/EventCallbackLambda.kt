package app.bitmovin.serialization

import kotlin.jvm.internal.Lambda

class EventCallbackLambda(private val kind: Int, private val delegate: (Any?) -> Any?) : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(o: Any?): Any? = when (kind) {
        // Kind 0 requires a non-null argument; a null input fails the cast.
        0 -> { delegate.invoke(o as Any); Unit }
        else -> {
            val x = o as Throwable
            // Keeps the produced exception only if it carries the original message; any failure yields null.
            runCatching {
                val r = delegate.invoke(x) as Throwable
                // A message equal to the original or to the original's toString() counts as
                // matching.
                r.takeIf { x.message == it.message || it.message == x.toString() }
            }.getOrNull()
        }
    }
}
