/*
 * Picks where buffer levels come from. While the store's connection state counts as connected or
 * connecting, it reports a placeholder level; otherwise it asks the local BufferLevelProvider2.
 * The store is read on each call, so the choice follows the current state.
 */
package com.bitmovin.player.core.buffer;

import com.bitmovin.player.api.buffer.BufferLevel;
import com.bitmovin.player.api.buffer.BufferType;
import com.bitmovin.player.api.media.MediaType;
import com.bitmovin.player.core.state.SourceStore2;
import com.bitmovin.player.core.connection.ConnectionState;
import com.bitmovin.player.core.connection.ConnectionStates;

public final class DefaultBufferLevelProvider implements BufferLevelProvider {
    public final BufferLevelProvider2 localBufferLevelProvider;
    public final SourceStore2 store;

    public DefaultBufferLevelProvider(SourceStore2 store, BufferLevelProvider2 localBufferLevelProvider) {
        ci.c.r(store, "store");
        ci.c.r(localBufferLevelProvider, "localBufferLevelProvider");
        this.store = store;
        this.localBufferLevelProvider = localBufferLevelProvider;
    }

    @Override // com.bitmovin.player.core.buffer.BufferLevelProvider
    public final BufferLevel getBufferLevel(BufferType bufferType, MediaType mediaType) {
        ci.c.r(bufferType, "type");
        if (ConnectionStates.isConnectedOrConnecting((ConnectionState) this.store.getConnectionState().connectionState.getValue())) {
            // Both level values are -1.0 here, so no local figure is reported while connected; the
            // media type and buffer type pass through unchanged.
            return new BufferLevel(-1.0d, -1.0d, mediaType, bufferType);
        }
        return this.localBufferLevelProvider.getBufferLevel(bufferType, mediaType);
    }
}
