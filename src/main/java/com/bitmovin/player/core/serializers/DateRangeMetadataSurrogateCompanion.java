/*
 * Hands out the singleton DateRangeMetadataSurrogateSerializer. The int constructor just delegates
 * to the private no-argument one.
 */
package com.bitmovin.player.core.serializers;

import kotlinx.serialization.KSerializer;

public final class DateRangeMetadataSurrogateCompanion {
    public DateRangeMetadataSurrogateCompanion(int i) {
        this();
    }

    public final KSerializer serializer() {
        return DateRangeMetadataSurrogateSerializer.INSTANCE;
    }

    private DateRangeMetadataSurrogateCompanion() {
    }
}
