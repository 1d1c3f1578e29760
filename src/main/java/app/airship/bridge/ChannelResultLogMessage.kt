/*
 * Builds a status log line from a channel or contact id and a request result, with pid choosing
 * the wording; invoke returns the same text so the instance can serve as a Producer.
 */
package app.airship.bridge

import functions.Producer
import shared.RequestResult

class ChannelResultLogMessage(
    @JvmField val channelId: String,
    @JvmField val result: RequestResult,
    @JvmField val pid: Int
) : kotlin.jvm.internal.o(0), Producer {
    override fun invoke(): Any {
        return buildLogMessage()
    }

    fun buildLogMessage(): String {
        // Example: pid 2, channelId "c1" and result R give "Identifying contact for channel c1
        // result: R"; any pid above 3 reuses the pid 1 wording.
        return when (this.pid) {
            0 -> "Updating channel $channelId finished with result: $result"
            1 -> "Fetching contact subscription lists for $channelId finished with result: $result"
            2 -> "Identifying contact for channel $channelId result: $result"
            3 -> "Updating contact $channelId result: $result"
            else -> "Fetching contact subscription lists for $channelId finished with result: $result"
        }
    }
}
