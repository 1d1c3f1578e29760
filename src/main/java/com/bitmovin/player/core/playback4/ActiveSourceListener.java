/*
 * A callback told when the active playback source changes, and which can also be disposed.
 */
package com.bitmovin.player.core.playback4;

import com.bitmovin.player.base.internal.Disposable;
import com.bitmovin.player.core.source.PlaybackSource;

public interface ActiveSourceListener extends Disposable {
    void onActiveSourceChanged(PlaybackSource source);
}
