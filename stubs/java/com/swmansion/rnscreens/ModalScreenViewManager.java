/** Stand-in for react-native-screens: its view manager "RNSModalScreen", with only the members that the app's React packages and the React host call. */
package com.swmansion.rnscreens;

public class ModalScreenViewManager extends ScreenViewManager {
    @Override
    public String getName() {
        return "RNSModalScreen";
    }
}
