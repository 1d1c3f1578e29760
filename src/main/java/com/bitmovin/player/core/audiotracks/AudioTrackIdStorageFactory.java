/*
 * Returns a new AudioTrackIdStorage on each get(), so each instance starts with no stored ids.
 */
package com.bitmovin.player.core.audiotracks;

import dagger.internal.Factory;

public final class AudioTrackIdStorageFactory implements Factory {
    @Override // javax.inject.Provider
    public final Object get() {
        return new AudioTrackIdStorage();
    }
}
