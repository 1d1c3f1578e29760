/*
 * Dispatches by the kind fixed at construction; owner and data are untyped and are cast only
 * inside the branch for that kind.
 */
package callback;

import com.bitmovin.player.reactnative.EventRelay;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A listener that picks its job by kind. Kind 2 is EventRelay's forwarding listener: it hands each
 * event, under the name its map entry gives the event class, to the relay's mapper.
 */
public final class StateCallback implements Function1<Object, Unit> {
    public final int kind;
    public final Object owner;
    public final Object data;

    public StateCallback(int kind, Object owner, Object data) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
    }

    @Override
    public Unit invoke(Object event) {
        switch (kind) {
            // Kind 2 expects owner to be an EventRelay and data to be a Map.Entry whose value
            // names the event; other types throw ClassCastException.
            case 2:
                ((EventRelay) owner).dispatcher.invoke(((Map.Entry) data).getValue(), event);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("StateCallback has no job of kind " + kind);
        }
    }
}
