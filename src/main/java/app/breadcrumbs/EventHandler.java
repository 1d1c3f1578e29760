package app.breadcrumbs;

import support.TrackSupportPredicate;

/**
 * Event handler
 */
public interface EventHandler {

    /**
     * Register the predicate to receive events.
     *
     * @param callback The callback.
     */
    void register(TrackSupportPredicate callback);
}
