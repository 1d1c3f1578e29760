/*
 * Defines a function object that takes an EventDatabase and returns a nullable entry by passing
 * the database's a field and b(eventDatabase) to a.
 */
package app.database

import com.bitmovin.analytics.data.persistence.EventDatabase
import com.bitmovin.analytics.data.persistence.EventDatabaseEntry
import com.bitmovin.analytics.data.persistence.a
import com.bitmovin.analytics.data.persistence.b

internal object PopAdFunction : (EventDatabase) -> EventDatabaseEntry? {
    override fun invoke(eventDatabase: EventDatabase): EventDatabaseEntry? {
        // The result can be null, because the declared return type is nullable.
        return a(eventDatabase.a, b(eventDatabase))
    }
}
