/*
 * Resets an AbstractQualitySelection on every playlist transition. The owner is held from
 * construction onward, and each event calls its reset.
 */
package player.bridge;

import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.core.source3.AbstractQualitySelection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A quality selection's playlist-transition listener (kind 1, the one kind any caller builds): the
 * qualities, format and choice of the source played before no longer apply, so the selection is
 * reset.
 */
public final class EventListenerAdapter implements Function1<PlayerEvent.PlaylistTransition, Unit> {
    public final AbstractQualitySelection<?> owner;
    public final int kind;

    public EventListenerAdapter(AbstractQualitySelection<?> owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Unit invoke(PlayerEvent.PlaylistTransition event) {
        // The event's content is not read. Every transition resets the selection, whichever
        // sources it lies between.
        this.owner.reset();
        return Unit.INSTANCE;
    }
}
