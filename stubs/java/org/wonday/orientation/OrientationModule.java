/** Stand-in for react-native-orientation-locker: its native module "Orientation", with only the members that the app's React packages and the React host call. */
package org.wonday.orientation;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

/**
 * Lacks the library's lock methods, such as lockToPortrait.
 */
public class OrientationModule extends ReactContextBaseJavaModule {
    public OrientationModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "Orientation";
    }
}
