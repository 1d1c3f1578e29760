/** Stand-in for react-native-auth0: its native module "A0Auth0", with only the members that the app's React packages and the React host call. */
package com.auth0.react;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class A0Auth0Module extends ReactContextBaseJavaModule {
    public A0Auth0Module(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "A0Auth0";
    }
}
