/*
 * EventHandler whose register only writes a debug message to ServiceRegistry's log sink, passing
 * null as the second argument.
 */
package app.breadcrumbs;

import support.TrackSupportPredicate;

import app.cache.key.ServiceRegistry;

/**
 * Breadcrumbs handler.
 */
public final class BreadcrumbHandler implements EventHandler {

    @Override
    public void register(TrackSupportPredicate callback) {
        ServiceRegistry.logSink.logDebug("Could not register handler for breadcrumbs events.", null);
    }
}
