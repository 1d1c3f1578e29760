package airship.data

import outcome.Outcome

/**
 * Runs the fetch and wraps any exception it throws in an [Outcome].
 */
internal suspend inline fun fetchResult(
    source: ResultSource,
    items: List<String>,
    event: String
): Outcome {
    // Only Exception is caught; an Error still propagates to the caller.
    return try {
        source.client.fetch(items, event)
    } catch (e: Exception) {
        Outcome(e)
    }
}
