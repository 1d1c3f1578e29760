/** Stand-in for react-native-idle-timer: its native module "IdleTimerManager", with only the members that the app's React packages and the React host call. */
package com.marcshilling.idletimer;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class IdleTimerManager extends ReactContextBaseJavaModule {
    public IdleTimerManager(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "IdleTimerManager";
    }
}
