package com.bitmovin.player.core.sync;

import com.bitmovin.player.base.internal.Disposable;

/**
 * The player's timed-metadata service: it forwards the engine's metadata as events and keeps the
 * active source's metadata schedule in step with playback until disposed.
 */
public interface MetadataService extends Disposable {
}
