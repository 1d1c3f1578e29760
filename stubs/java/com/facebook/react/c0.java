/** Stand-in for React Native's BaseReactPackage under its release-build name: hands on to com.facebook.react.BaseReactPackage. */
package com.facebook.react;

public abstract class c0 extends BaseReactPackage {
}
