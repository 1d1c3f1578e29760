/** Stand-in for react-native-vector-icons: its native module "RNVectorIcons", with only the members that the app's React packages and the React host call. */
package com.oblador.vectoricons;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

/**
 * Renders no glyph images, unlike the library's module.
 */
public class VectorIconsModule extends ReactContextBaseJavaModule {
    public VectorIconsModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "RNVectorIcons";
    }
}
