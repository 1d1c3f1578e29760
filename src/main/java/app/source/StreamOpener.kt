/*
 * Wraps a kind code and a source string in a no-argument function that either opens an input
 * stream from the source or returns an error text naming it.
 */
package app.source

import app.config.ConfigValue
import app.config.ParserConfig
import app.player.HandlerType
import app.player.PlayerComponent
import java.io.FileInputStream
import java.net.URL

internal class StreamOpener(
    private val kind: Int,
    private val source: String,
) : () -> Any {
    /**
     * Kinds 2, 3 and 5 name a type in the message, and kind 4 names a tag group; every other kind
     * falls back to the PlayerComponent text.
     */
    fun failureMessage(): String = when (kind) {
        2 -> "Failed to parse ${ParserConfig::class.simpleName} from $source"
        3 -> "Failed to parse ${ConfigValue::class.simpleName} from $source"
        4 -> "Unable to add tags to $source tag group when `channelTagRegistrationEnabled` is true."
        5 -> "Failed to parse ${HandlerType::class.simpleName} from $source"
        else -> "Failed to parse ${PlayerComponent::class.simpleName} from $source"
    }

    // Kind 0 opens the source as a URL, kind 1 as a file; every other kind yields its message.
    override fun invoke(): Any = when (kind) {
        0 -> URL(source).openConnection().apply {
            // The timeout is in milliseconds, so the connect step waits up to ten seconds.
            connectTimeout = 10_000
        }.getInputStream()
        1 -> FileInputStream(source)
        else -> failureMessage()
    }
}
