/*
 * Buffer API backed by the player store. It reports no real levels and turns buffer-duration
 * requests into store actions, accepting them only while the connection state is neither connected
 * nor connecting.
 */
package com.bitmovin.player.core.buffer;

import com.bitmovin.player.api.buffer.BufferApi;
import com.bitmovin.player.api.buffer.BufferLevel;
import com.bitmovin.player.api.buffer.BufferType;
import com.bitmovin.player.api.media.MediaType;
import com.bitmovin.player.core.connection.ConnectionState;
import com.bitmovin.player.core.connection.ConnectionStates;
import com.bitmovin.player.core.state.PlayerAction2;
import com.bitmovin.player.core.state.PlayerStore;

public final class StoreBufferApi implements BufferApi {
    public final PlayerStore store;

    public StoreBufferApi(PlayerStore store) {
        ci.c.r(store, "store");
        this.store = store;
    }

    @Override
    public final BufferLevel getLevel(BufferType type, MediaType mediaType) {
        ci.c.r(type, "type");
        // Always returns a level of zero seconds with a zero maximum, echoing back the requested
        // media type and buffer type.
        return new BufferLevel(0.0, 0.0, mediaType, type);
    }

    @Override
    public final void setBufferDuration(BufferType type, double duration) {
        ci.c.r(type, "type");
        PlayerStore playerStore = this.store;

        boolean isConnectedOrConnecting = ConnectionStates.isConnectedOrConnecting(
                (ConnectionState) playerStore.getState().connectionState.getValue());
        // While connected or connecting, the request is dropped without notice; for example,
        // setting 30 s forward then changes nothing.
        if (!isConnectedOrConnecting) {
            // ForwardDuration dispatches a forward target and BackwardDuration a backward target,
            // each carrying the duration unchanged; any other type does nothing.
            switch (type) {
                case ForwardDuration:
                    playerStore.dispatch(new PlayerAction2.SetForwardTargetBufferLevel(duration));
                    break;
                case BackwardDuration:
                    playerStore.dispatch(new PlayerAction2.SetBackwardTargetBufferLevel(duration));
                    break;
                default:
                    break;
            }
        }
    }
}
