/*
 * Passes the outcome of an activity result to ActivityResultEmitter as a map. A cancel becomes
 * success false with message CANCELED, and an OK becomes success true. The constructor stores the
 * context statically and registers this handler on it, so results arrive only after a handler is
 * built.
 */
package app.talnono;

import android.app.Activity;
import android.content.Intent;

import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;

import reactevents.ActivityResultEmitter;

public final class ActivityResultHandler implements ActivityEventListener {
    /**
     * Static, so each new handler overwrites the context that every reader of this field sees.
     */
    public static ReactApplicationContext reactContext;

    public ActivityResultHandler(ReactApplicationContext context) {
        reactContext = context;
        reactContext.addActivityEventListener(this);
    }

    @Override
    public final void onNewIntent(Intent intent) {
    }

    @Override
    public final void onActivityResult(Activity activity, int i, int i2, Intent intent) {
        // only results for request code 16845 are forwarded
        if (i == 16845) {
            // 0 is Activity.RESULT_CANCELED and -1 is Activity.RESULT_OK; any other result code
            // emits nothing.
            if (i2 == 0) {
                WritableMap createMap = Arguments.createMap();
                createMap.putBoolean("success", false);
                createMap.putString("message", "CANCELED");
                ActivityResultEmitter.emit(createMap);
            } else if (i2 == -1) {
                WritableMap createMap2 = Arguments.createMap();
                createMap2.putBoolean("success", true);
                ActivityResultEmitter.emit(createMap2);
            }
        }
    }
}
