/** Stand-in for react-native-maps: its native module "AirMapModule", with only the members that the app's React packages and the React host call. */
package com.rnmaps.maps;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

/**
 * Takes no map snapshots, unlike the library's module.
 */
public class MapModule extends ReactContextBaseJavaModule {
    public MapModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "AirMapModule";
    }
}
