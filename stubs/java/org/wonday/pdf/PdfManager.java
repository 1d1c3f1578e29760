/** Stand-in for react-native-pdf: its view manager "RNPDFPdfView", with only the members that the app's React packages and the React host call. */
package org.wonday.pdf;

import android.view.View;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;

public class PdfManager extends SimpleViewManager<View> {
    public PdfManager(ReactApplicationContext reactContext) {
    }

    @Override
    public String getName() {
        return "RNPDFPdfView";
    }

    @Override
    protected View createViewInstance(ThemedReactContext reactContext) {
        // A blank View; the library's view renders the PDF.
        return new View(reactContext);
    }
}
