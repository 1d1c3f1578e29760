/*
 * Returns the single TextInformationFrameSurrogateSerializer instance from serializer(). The int
 * constructor ignores its argument and only delegates to the private one.
 */
package com.bitmovin.player.core.serializers;

import kotlinx.serialization.KSerializer;

public final class TextInformationFrameSurrogateCompanion {

    public TextInformationFrameSurrogateCompanion(int marker) {
        this();
    }

    private TextInformationFrameSurrogateCompanion() {
        // Empty private constructor
    }

    public KSerializer serializer() {
        return TextInformationFrameSurrogateSerializer.INSTANCE;
    }
}
