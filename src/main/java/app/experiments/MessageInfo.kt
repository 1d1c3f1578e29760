/*
 * Carries a message's type and optional payload, which experiment exclusion rules test against.
 */
package app.experiments

import app.json.DisplayValue

class MessageInfo(
    payload: DisplayValue?,
    messageType: String,
) {
    val messageType: String = messageType
    val payload: DisplayValue? = payload

    // Equality only considers the message type
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as MessageInfo
        if (messageType != other.messageType) return false
        return true
    }

    /**
     * Kept consistent with equals: two infos with the same type but different payloads hash alike.
     */
    override fun hashCode(): Int = messageType.hashCode()
}
