/*
 * Holds the listeners of one event class in two lists, lasting and one-shot.
 */
package subscriptions

/**
 * The listeners of one event class: the [subscriptions] that stay until taken off, and the
 * [onceSubscriptions] that are taken off after their first event (every entry of that list is
 * marked [Subscription.once], whatever it was built with). A group is never changed; changes
 * build a new one.
 */
class SubscriptionGroup(
    onceSubscriptions: List<Subscription>,
    val subscriptions: List<Subscription>,
) {
    /**
     * asOnce keeps entries already marked once and rebuilds the others with the same action, so
     * taking a listener off by its action still finds them.
     */
    val onceSubscriptions: List<Subscription> = onceSubscriptions.map { it.asOnce() }
}
