// Stand-in for the PAL SDK's HPKE key holder under its release-build name: the private key it wraps.
package signing;

import java.security.interfaces.ECPrivateKey;

public class KeyWrapper {
    public final ECPrivateKey key;

    public KeyWrapper(ECPrivateKey key, int kind) {
        this.key = key;
    }
}
