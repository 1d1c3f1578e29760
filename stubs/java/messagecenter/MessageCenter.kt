/** Stand-ins for the push SDK's message centre: one inbox of messages held in memory, with their read state. */
package messagecenter

class Message(val messageId: String) {
    var read: Boolean = false
    var deleted: Boolean = false
        private set

    fun delete() {
        deleted = true
    }
}

class Inbox {
    private val messages = java.util.concurrent.ConcurrentHashMap<String, Message>()

    fun add(message: Message) {
        messages[message.messageId] = message
    }

    fun getMessage(messageId: String): Message? = messages[messageId]?.takeUnless { it.deleted }

    fun markMessagesRead(messageIds: Set<String>) {
        messageIds.forEach { messages[it]?.read = true }
    }
}

class MessageCenter private constructor() {
    val inbox = Inbox()

    companion object {
        private val shared = MessageCenter()

        @JvmStatic
        fun instance(): MessageCenter = shared
    }
}
