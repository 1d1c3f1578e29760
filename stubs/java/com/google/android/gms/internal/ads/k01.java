package com.google.android.gms.internal.ads;

import kotlinx.serialization.SerializationException;

/**
 * Stand-in for kotlinx.serialization's SerializationException under the renamed name the release build
 * gave it: thrown by write-only serializers from deserialize ("... not implemented").
 */
public class k01 extends SerializationException {

    public k01(String message) {
        super(message);
    }
}
