/**
 * Stand-in for the share library's intent-based share targets, picked by the target's int kind.
 */
package share;

import com.facebook.react.bridge.ReactApplicationContext;

public class ShareIntentProvider extends ShareProvider {
    public final int kind;

    public ShareIntentProvider(ReactApplicationContext reactContext, int kind) {
        super(reactContext);
        this.kind = kind;
    }

    public ShareIntentProvider(ReactApplicationContext reactContext, int kind, int flags) {
        this(reactContext, kind);
    }
}
