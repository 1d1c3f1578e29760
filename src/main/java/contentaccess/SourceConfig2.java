/*
 * Immutable holder that bundles a content store, a content resolver, an item list and a queue
 * holder so they travel as one value. Its static block builds one IndexedCallback when the class
 * is loaded.
 */
package contentaccess;

import android.content.ContentResolver;

import storage.ContentStore;

import java.util.List;

import callbacks.IndexedCallback;

public final class SourceConfig2 {
    static {
        new IndexedCallback(17);
    }

    public final ContentStore store;
    public final ContentResolver resolver;
    public final List items;
    public final QueueHolder loader;

    public SourceConfig2(List items, QueueHolder loader, ContentStore store, ContentResolver resolver) {
        this.store = store;
        this.resolver = resolver;
        this.items = items;
        this.loader = loader;
    }
}
