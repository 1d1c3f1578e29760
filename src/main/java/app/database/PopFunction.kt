/*
 * Defines a function object that returns a nullable entry from a, given the database's a field and
 * a(eventDatabase).
 */
package app.database

import com.bitmovin.analytics.data.persistence.EventDatabase
import com.bitmovin.analytics.data.persistence.EventDatabaseEntry
import com.bitmovin.analytics.data.persistence.a

internal object PopFunction : (EventDatabase) -> EventDatabaseEntry? {
    override fun invoke(eventDatabase: EventDatabase): EventDatabaseEntry? {
        // The inner a takes the whole database, and the outer a takes the field plus that result.
        return a(eventDatabase.a, a(eventDatabase))
    }
}
