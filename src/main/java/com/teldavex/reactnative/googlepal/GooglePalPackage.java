/*
 * Gives React Native one native module per React context, a new GooglePalModule built from that
 * context, and an empty list of view managers.
 */
package com.teldavex.reactnative.googlepal;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

/** Registers GooglePalModule ("GooglePalManager"); it has no views. */
public class GooglePalPackage implements ReactPackage {
  @Override
  public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
    // singletonList is immutable, so the caller gets a fixed list of exactly one module.
    return Collections.singletonList(new GooglePalModule(reactContext));
  }

  @Override
  public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
    return Collections.emptyList();
  }
}
