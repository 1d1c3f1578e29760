/** Stand-in for @react-native-async-storage/async-storage: its native module "RNCAsyncStorage", with only the members that the app's React packages and the React host call. */
package com.reactnativecommunity.asyncstorage;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

/**
 * Stores nothing, unlike the library's module, which persists key-value pairs.
 */
public class AsyncStorageModule extends ReactContextBaseJavaModule {
    public AsyncStorageModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "RNCAsyncStorage";
    }
}
