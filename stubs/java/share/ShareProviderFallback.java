/**
 * Stand-in for the share library's generic share target, used when no app is named.
 */
package share;

import com.facebook.react.bridge.ReactApplicationContext;

public class ShareProviderFallback extends ShareProvider {
    public ShareProviderFallback(ReactApplicationContext reactContext) {
        super(reactContext);
    }
}
