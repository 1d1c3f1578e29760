/** Stand-in for the push SDK's remote-data source: its client fetches the given items for an event. */
package airship.data

import outcome.Outcome

interface ResultClient {
    suspend fun fetch(items: List<String>, event: String): Outcome
}

class ResultSource(val client: ResultClient)
