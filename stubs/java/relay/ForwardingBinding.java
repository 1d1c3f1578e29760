package relay;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

/**
 * Stand-in for Kotlin's Pair under the renamed name relay.ForwardingBinding (the event relay's
 * event class and listener), whose caller reads first as eventClassKey and second as listener: a
 * thin alias of tuples.Pair.
 */
public final class ForwardingBinding extends tuples.Pair<KClass, Function1> {
    public final KClass eventClassKey;
    public final Function1 listener;

    public ForwardingBinding(KClass first, Function1 second) {
        super(first, second);
        this.eventClassKey = first;
        this.listener = second;
    }
}
