/*
 * Identifies one cast client setup built from an OptionsBuilder. It holds a device, a listener,
 * flag bits, an optional extras Bundle and a random session id made for each instance. Equality
 * looks at device, extras content, flags and session id, but not at the listener. Because the id
 * is drawn anew on every construction, keys built separately from identical builders still carry
 * different ids.
 */
package cast.session;

import android.os.Bundle;

import com.google.android.gms.cast.CastDevice;

import java.util.Arrays;
import java.util.Set;
import java.util.UUID;

import holders.OptionsBuilder;
import options.ClientOptions;

public final class CastSessionKey implements ClientOptions {
    public final CastDevice device;
    public final CastListener listener;
    public final int flags;
    public final Bundle extras;
    public final String sessionId;

    /**
     * The casts throw ClassCastException if the builder holds a device, listener or extras of
     * another type.
     */
    public CastSessionKey(OptionsBuilder builder) {
        this.device = (CastDevice) builder.device;
        this.listener = (CastListener) builder.listener;
        this.flags = builder.flags;
        this.extras = (Bundle) builder.extras;
        // A new random UUID is drawn on each construction; it is never taken from the builder.
        this.sessionId = UUID.randomUUID().toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CastSessionKey)) {
            return false;
        }
        CastSessionKey castSessionKey = (CastSessionKey) obj;
        CastDevice castDevice = this.device;
        CastDevice castDevice2 = castSessionKey.device;
        if (!com.facebook.imagepipeline.nativecode.b_2.g(castDevice, castDevice2)) {
            return false;
        }
        Bundle bundle = this.extras;
        Bundle bundle2 = castSessionKey.extras;
        boolean same = true;
        // Null extras match only null extras. Otherwise the sizes must match, and with equal sizes
        // containsAll means both key sets are identical. After that, each key's pair of values
        // goes to the same two-argument helper used for the device.
        if (bundle == null || bundle2 == null) {
            if (bundle != bundle2) {
                same = false;
            }
        } else if (bundle.size() != bundle2.size()) {
            same = false;
        } else {
            Set<String> keySet = bundle.keySet();
            if (!keySet.containsAll(bundle2.keySet())) {
                same = false;
            } else {
                for (String str : keySet) {
                    if (!com.facebook.imagepipeline.nativecode.b_2.g(bundle.get(str), bundle2.get(str))) {
                        same = false;
                    }
                }
            }
        }
        if (same && this.flags == castSessionKey.flags && com.facebook.imagepipeline.nativecode.b_2.g(this.sessionId, castSessionKey.sessionId)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.device, this.extras, Integer.valueOf(this.flags), this.sessionId});
    }
}
