/**
 * Stand-in for the share library's base of share targets: it holds the React context that a
 * share opens from.
 */
package share;

import com.facebook.react.bridge.ReactApplicationContext;

public class ShareProvider {
    protected final ReactApplicationContext reactContext;

    public ShareProvider(ReactApplicationContext reactContext) {
        this.reactContext = reactContext;
    }
}
