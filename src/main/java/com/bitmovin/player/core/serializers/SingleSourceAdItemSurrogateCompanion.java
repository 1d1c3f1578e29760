/*
 * Returns the single SingleSourceAdItemSurrogateSerializer instance from serializer(). The int
 * constructor ignores its argument and only delegates to the private one.
 */
package com.bitmovin.player.core.serializers;

import kotlinx.serialization.KSerializer;

public final class SingleSourceAdItemSurrogateCompanion {

    public SingleSourceAdItemSurrogateCompanion(int marker) {
        this();
    }

    private SingleSourceAdItemSurrogateCompanion() {
        // Empty private constructor
    }

    public KSerializer serializer() {
        return SingleSourceAdItemSurrogateSerializer.INSTANCE;
    }
}
