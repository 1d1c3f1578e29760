/*
 * Flow collector whose emit discards the emitted value and resets player state through the store
 * held by the given LoadControlManager.
 */
package buffering;

import com.bitmovin.player.core.buffer.LoadControlManager;
import com.bitmovin.player.core.state.PlayerAction;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

/** Flow collector that dispatches {@code PlayerAction.Reset} for every collected value. */
public final class BufferRangesCollector implements FlowCollector {
    public final LoadControlManager player;

    public BufferRangesCollector(LoadControlManager player) {
        this.player = player;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        player.store.dispatch(PlayerAction.Reset.INSTANCE);
        // Returning Unit directly means emit completes without suspending.
        return Unit.INSTANCE;
    }
}
