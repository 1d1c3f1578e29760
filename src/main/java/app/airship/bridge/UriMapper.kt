/*
 * Runs in one of two modes, chosen by which constructor was used. The (source, event) order
 * returns a ChannelInfo and ignores the argument. The (event, source) order casts the argument to
 * String and wraps it in an InAppMessage tagged RemoteData.CONTACT.
 */
package app.airship.bridge

import android.net.Uri
import app.remoteconfig.InAppMessage
import app.remoteconfig.RemoteData

class UriMapper : Function1<Any?, Any?> {
    private val t: Int
    private val event: Uri
    private val source: String

    constructor(event: Uri, source: String) {
        t = 1
        this.event = event
        this.source = source
    }

    constructor(source: String, event: Uri) {
        t = 0
        this.source = source
        this.event = event
    }

    override fun invoke(response: Any?): Any =
        when (t) {
            0 -> ChannelInfo(source, event.toString())
            else -> InAppMessage(event.toString(), response as String, RemoteData.CONTACT, source)
        }
}
