package com.bitmovin.player.core.flow;

import ko.b_2;

public final class LazyServiceAccessor {
    public static final LazyServiceAccessor INSTANCE = new LazyServiceAccessor();

    private LazyServiceAccessor() {
    }

    /**
     * Reads a lazily created shared value; the first call initialises it.
     */
    public static b_2 getDefault() {
        return (b_2) FlowSubscriptions.fourthScope.getValue();
    }
}
