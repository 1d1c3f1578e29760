/*
 * Forwards events from a replaceable emitter by keeping one listener binding per event class,
 * built from a mapping given at construction. replaceEmitter detaches every binding from the old
 * emitter before attaching all of them to the new one, so the listeners are registered only on the
 * current emitter. Callers swap the source of events through that method rather than by writing to
 * the emitter field.
 */
package com.bitmovin.player.reactnative;

import callback.StateCallback;

import com.bitmovin.player.api.event.Event;
import com.bitmovin.player.api.event.EventEmitter;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import ln.p_2;

import relay.ChannelMapper;
import relay.ForwardingBinding;

public final class EventRelay<E extends EventEmitter<T>, T extends Event> {
    public E emitter;

    public final p_2 dispatcher;

    public final ArrayList<ForwardingBinding> forwardingBindings;

    /**
     * Mapping keys must be KClass instances because of the cast below. Each listener receives this
     * relay and its own map entry, and the list is sized to the mapping.
     */
    public EventRelay(Map forwardingEventClassesAndNameMapping, ChannelMapper dispatcher) {
        this.dispatcher = dispatcher;
        var entrySet = (Set<Map.Entry>) forwardingEventClassesAndNameMapping.entrySet();
        ArrayList<ForwardingBinding> destination = new ArrayList<>(forwardingEventClassesAndNameMapping.size());
        for (Map.Entry data : entrySet) {
            var listener = new StateCallback(2, this, data);
            destination.add(new ForwardingBinding((kotlin.reflect.KClass) data.getKey(), listener));
        }
        this.forwardingBindings = destination;
    }

    /**
     * Passing null only detaches the bindings. Passing the emitter already in use removes the
     * bindings and then adds them again.
     */
    public final void replaceEmitter(E newEmitter) {
        if (this.emitter != null) {
            for (ForwardingBinding binding : forwardingBindings) {
                this.emitter.off(binding.eventClassKey, binding.listener);
            }
        }

        this.emitter = newEmitter;

        if (this.emitter != null) {
            for (ForwardingBinding binding : forwardingBindings) {
                this.emitter.on(binding.eventClassKey, binding.listener);
            }
        }
    }
}
