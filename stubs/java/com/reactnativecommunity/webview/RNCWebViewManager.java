/** Stand-in for react-native-webview: its view manager "RNCWebView", with only the members that the app's React packages and the React host call. */
package com.reactnativecommunity.webview;

import android.view.View;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;

public class RNCWebViewManager extends SimpleViewManager<View> {
    @Override
    public String getName() {
        return "RNCWebView";
    }

    @Override
    protected View createViewInstance(ThemedReactContext reactContext) {
        // A plain View that loads nothing; the library builds a WebView.
        return new View(reactContext);
    }
}
