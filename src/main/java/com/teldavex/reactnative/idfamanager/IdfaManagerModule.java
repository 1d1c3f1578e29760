/*
 * A native module built from the React application context. getName supplies the key that
 * JavaScript uses to find it, so renaming it breaks every lookup from script.
 */
package com.teldavex.reactnative.idfamanager;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

/** The app's own native module, registered by its React package under the name JavaScript uses. */
public class IdfaManagerModule extends ReactContextBaseJavaModule {

    public IdfaManagerModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "IdfaManager";
    }
}
