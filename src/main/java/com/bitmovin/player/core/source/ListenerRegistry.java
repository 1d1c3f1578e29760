package com.bitmovin.player.core.source;

import com.bitmovin.player.base.internal.Disposable;

import java.util.List;

/**
 * Holds the sources of one playlist, in playlist order, while they are attached to the player;
 * dispose detaches and removes them all.
 */
public interface ListenerRegistry extends Disposable {
    List<PlaybackSource> getSourceList();
}
