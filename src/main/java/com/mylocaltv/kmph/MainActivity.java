/*
 * Supplies only the component name. If the bundle registers a different name, React Native finds
 * no component to start.
 */
package com.mylocaltv.kmph;

import com.facebook.react.ReactActivity;

/** The React activity: hosts the JavaScript app registered under the main component name. */
public class MainActivity extends ReactActivity {

    @Override
    protected String getMainComponentName() {
        return "kmph";
    }
}
