/** Stand-in for kotlinx.coroutines' Channel under its renamed name: a kotlinx.coroutines.channels.Channel. */
package yn

import kotlinx.coroutines.channels.Channel

interface g_2<E> : Channel<E> {
    /** close(cause) under its renamed name. */
    fun o(cause: Throwable?): Boolean = close(cause)

    companion object {
        /** The served channel as a g_2 (itself where it already is one). */
        @JvmStatic
        fun <E> of(channel: Channel<E>): g_2<E> = channel as? g_2<E> ?: object : g_2<E>, Channel<E> by channel {}
    }
}
