/*
 * Builds a log line only when invoked, with the integer type choosing the wording and the result
 * filling it in.
 */
package app.airship.bridge

import app.request.RegistrationResult

class RegistrationLogMessage(
    private val result: RegistrationResult?,
    private val type: Int,
) : Function0<String> {

    override fun invoke(): String =
        when (type) {
            // Type 3 needs a non-null result whose value is a ChannelInfo, otherwise the !! or the
            // cast throws.
            3 -> "Airship channel created: ${(result!!.value as ChannelInfo).channelId}"
            4 -> "Channel registration finished with result $result"
            0 -> "Creating channel finished with result: $result"
            2 -> "Channel registration finished with result: $result"
            1 -> "Bulk finished with response $result"
            else -> "Usage result: $result"
        }
}
