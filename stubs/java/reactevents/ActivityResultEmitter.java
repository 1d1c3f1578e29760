/**
 * Stand-in for the React Native library helper that sends an activity result to JavaScript: emits
 * the map as a device event on the context that the app's ActivityResultHandler holds.
 */
package reactevents;

import app.talnono.ActivityResultHandler;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

public final class ActivityResultEmitter {
    public static final String EVENT = "onActivityResult";

    private ActivityResultEmitter() {
    }

    public static void emit(WritableMap result) {
        ActivityResultHandler.reactContext
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(EVENT, result);
    }
}
