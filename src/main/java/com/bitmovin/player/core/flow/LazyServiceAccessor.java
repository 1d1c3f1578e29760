/*
 * Singleton whose getDefault hands back the Json instance returned by
 * FlowSubscriptions.getEventJson, adding no state of its own.
 */
package com.bitmovin.player.core.flow;

import kotlinx.serialization.json.Json;

public final class LazyServiceAccessor {
    public static final LazyServiceAccessor INSTANCE = new LazyServiceAccessor();

    private LazyServiceAccessor() {
    }

    public static Json getDefault() {
        return FlowSubscriptions.getEventJson();
    }
}
