/*
 * Wraps a single final reference to the gesture handler React module.
 */
package gesture;

import com.swmansion.gesturehandler.react.RNGestureHandlerModule;

public final class ModuleHolder {
    public final RNGestureHandlerModule module;

    public ModuleHolder(RNGestureHandlerModule module) {
        this.module = module;
    }
}
