/*
 * Forwards each requirements change to every listener in the registry's watcherListeners, passing
 * the watcher and the bitmask of unmet requirements unchanged.
 */
package common;

import com.bitmovin.media3.exoplayer.scheduler.RequirementsWatcher;
import com.bitmovin.player.core.offline2.OfflineDownloadRegistry;

/**
 * Listener of the one requirements watcher that all download managers share: hands each change on
 * to the listeners that the managers registered with the registry.
 */
public final class SharedRequirementsListener implements RequirementsWatcher.Listener {
    @Override
    public void onRequirementsStateChanged(RequirementsWatcher requirementsWatcher, int notMetRequirements) {
        // Iterates over an array copy, so a listener that adds or removes listeners during the
        // callback does not disturb this loop.
        for (RequirementsWatcher.Listener listener : OfflineDownloadRegistry.watcherListeners.toArray(new RequirementsWatcher.Listener[0])) {
            listener.onRequirementsStateChanged(requirementsWatcher, notMetRequirements);
        }
    }
}
