/** Stand-ins for the push SDK's channel and its tag editor: the channel's tags, which an editor's apply() changes by the tags it was given to add and remove. */
package channel

class AirshipChannel {
    val tags: MutableSet<String> = LinkedHashSet()
}

class ChannelTagEditor(private val channel: AirshipChannel) {
    val tagsToAdd: MutableSet<String> = HashSet()
    val tagsToRemove: MutableSet<String> = HashSet()

    fun apply() {
        synchronized(channel) {
            channel.tags.removeAll(tagsToRemove)
            channel.tags.addAll(tagsToAdd)
        }
    }
}
