/*
 * Listener base class for MediaQueue events, where onQueueLoaded and onBeforeQueueChange default
 * to doing nothing and the others must be implemented.
 */
package app.bridge.util;

public abstract class QueueCallback {
    public QueueCallback() {
    }

    public abstract void onItemsInserted(int[] itemIds);

    public abstract void onItemsRemoved(int[] itemIds);

    public void onQueueLoaded() {
    }

    public void onBeforeQueueChange() {
    }

    public abstract void onQueueChanged();

    public abstract void onQueueReset();
}
