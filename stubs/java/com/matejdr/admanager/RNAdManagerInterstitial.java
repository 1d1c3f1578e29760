/** Stand-in for react-native-ad-manager: its native module "CTKInterstitial", with only the members that the app's React packages and the React host call. */
package com.matejdr.admanager;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

/**
 * Shows no ads, unlike the library's interstitial module.
 */
public class RNAdManagerInterstitial extends ReactContextBaseJavaModule {
    public RNAdManagerInterstitial(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "CTKInterstitial";
    }
}
