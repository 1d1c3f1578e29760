package com.bitmovin.player.core.events;

public abstract class EventEmitterBase {
    /**
     * The int argument is ignored; this constructor only runs the private one.
     */
    public EventEmitterBase(int marker) {
        this();
    }

    private EventEmitterBase() {
        // The creation time is read but not kept
        System.currentTimeMillis();
    }
}
