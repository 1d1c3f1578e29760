package com.bitmovin.player.core.sync;

import com.bitmovin.player.base.internal.Disposable;

/** Follows one source's manifest and schedules the timed metadata it finds, until disposed. */
public interface SynchronizationService extends Disposable {
}
