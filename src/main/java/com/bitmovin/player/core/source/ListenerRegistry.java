package com.bitmovin.player.core.source;

import com.bitmovin.player.base.internal.Disposable;

import java.util.List;

/**
 * Holds metadata listeners and exposes the current metadata schedule; disposal comes from
 * Disposable.
 */
public interface ListenerRegistry extends Disposable {
    void addListener(com.bitmovin.player.core.metadata.MetadataListener metadataListener);

    List getMetadataSchedule();
}
