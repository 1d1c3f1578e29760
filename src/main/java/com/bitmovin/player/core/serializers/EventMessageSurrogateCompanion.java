/*
 * Returns the singleton EventMessageSurrogateSerializer. The int constructor only delegates to the
 * private no-argument one.
 */
package com.bitmovin.player.core.serializers;

import kotlinx.serialization.KSerializer;

public final class EventMessageSurrogateCompanion {
    public EventMessageSurrogateCompanion(int i) {
        this();
    }

    public final KSerializer serializer() {
        return EventMessageSurrogateSerializer.INSTANCE;
    }

    private EventMessageSurrogateCompanion() {
    }
}
