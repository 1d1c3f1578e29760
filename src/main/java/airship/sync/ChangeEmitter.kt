/*
 * Pushes the single value given at construction into the owner's changes each time emit is called.
 */
package airship.sync

import app.flow.transform.RemoteMediaClient

class ChangeEmitter internal constructor(
    private val owner: ChangeOwner,
    private val value: RemoteMediaClient,
) {
    suspend fun emit() {
        owner.changes.emit(value)
    }
}
