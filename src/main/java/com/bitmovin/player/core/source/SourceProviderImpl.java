/*
 * Resolves source objects for ids kept in the store by scanning the registry's source list and
 * matching each source's getId with equals. The active source comes from the store's
 * activeSourceId. The full list follows the order of the store's sourceIds, not the registry's
 * order.
 */
package com.bitmovin.player.core.source;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import com.bitmovin.player.core.state.StateStore2;

public final class SourceProviderImpl implements ManifestSources {
    public final ListenerRegistry sourceRegistry;
    public final StateStore2 store;

    public SourceProviderImpl(StateStore2 store, ListenerRegistry sourceRegistry) {
        ci.c.r(store, "store");
        ci.c.r(sourceRegistry, "sourceRegistry");
        this.store = store;
        this.sourceRegistry = sourceRegistry;
    }

    @Override // com.bitmovin.player.core.source.ManifestSources
    public PlaybackSource getDefaultSources() {
        PlaybackSource alternateSources = getAlternateSources();
        if (alternateSources != null) {
            return alternateSources;
        }
        throw new IllegalStateException("There is no active source");
    }

    @Override // com.bitmovin.player.core.source.ManifestSources
    public PlaybackSource getAlternateSources() {
        return getAlternateSourcesByName((String) this.store.getStore().activeSourceId.getValue());
    }

    @Override // com.bitmovin.player.core.source.ManifestSources
    public List<PlaybackSource> getSourceList() {
        Iterable list = (Iterable) this.store.getStore().sourceIds.getValue();
        ArrayList<PlaybackSource> arrayList = new ArrayList<>(an.n_2.U(list, 10));
        for (String str : (Iterable<String>) list) {
            arrayList.add(getSourcesByName(str));
        }
        return arrayList;
    }

    @Override // com.bitmovin.player.core.source.ManifestSources
    public PlaybackSource getSourcesByName(String id) {
        ci.c.r(id, "id");
        Iterator<PlaybackSource> it = this.sourceRegistry.getSourceList().iterator();
        while (true) {
            if (!it.hasNext()) {
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
            PlaybackSource next = it.next();
            if (ci.c.g(next.getId(), id)) {
                return next;
            }
        }
    }

    @Override // com.bitmovin.player.core.source.ManifestSources
    public PlaybackSource getAlternateSourcesByName(String id) {
        Object obj;
        ci.c.r(id, "id");
        Iterator<PlaybackSource> it = this.sourceRegistry.getSourceList().iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (ci.c.g(((PlaybackSource) obj).getId(), id)) {
                break;
            }
        }
        return (PlaybackSource) obj;
    }
}
