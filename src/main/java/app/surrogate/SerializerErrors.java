/*
 * Builds the object from the message alone, after a null check on the decoder; only the static
 * method is used, since the constructor is private.
 */
package app.surrogate;

import com.google.android.gms.internal.ads.k01;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.encoding.Decoder;

/**
 * The error a write-only serializer throws from deserialize; the same as
 * {@link ShareMappings#createRequest}, kept apart so that its callers need nothing else.
 */
public final class SerializerErrors {

    private SerializerErrors() {
    }

    /** The decoder must be non-null; the message is passed on as it is. */
    public static k01 notImplemented(Decoder decoder, String paramName, String message) {
        // A null decoder throws NullPointerException naming paramName before anything is built.
        Intrinsics.checkNotNullParameter(decoder, paramName);
        return new k01(message);
    }
}
