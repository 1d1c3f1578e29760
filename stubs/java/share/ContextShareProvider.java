/**
 * Stand-in for the share library's share target that shares through the context alone.
 */
package share;

import com.facebook.react.bridge.ReactApplicationContext;

public class ContextShareProvider extends ShareProvider {
    public ContextShareProvider(ReactApplicationContext reactContext) {
        super(reactContext);
    }
}
