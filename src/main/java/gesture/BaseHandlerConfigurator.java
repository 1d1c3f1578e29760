/*
 * Applies a configuration map to a handler's view state and leaves creation of the handler
 * delegate to subclasses. Each call resets the config first, so any key absent from the map goes
 * back to its default instead of keeping an earlier value. hitSlop may be a single number or a map
 * of edge, axis and size values.
 */
package gesture;

import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableType;
import com.facebook.react.bridge.UiThreadUtil;
import com.swmansion.gesturehandler.react.RNGestureHandlerModule;

import checks.NullChecks;
import core.HandlerTask;
import core.ViewState;
import delegate.HandlerDelegate;

public abstract class BaseHandlerConfigurator {

    public void applyConfig(ViewState handler, ReadableMap config) {
        NullChecks.checkParameter(handler, "handler");
        NullChecks.checkParameter(config, "config");
        handler.resetConfig();
        if (config.hasKey("shouldCancelWhenOutside")) {
            handler.shouldCancelWhenOutside = config.getBoolean("shouldCancelWhenOutside");
        }
        if (config.hasKey("enabled")) {
            boolean enabled = config.getBoolean("enabled");
            // A UI-thread task is scheduled only when the handler has a view and the flag actually
            // changes; setting the same value again schedules nothing.
            if (handler.view != null && handler.enabled != enabled) {
                UiThreadUtil.runOnUiThread(new HandlerTask(0, handler));
            }
            handler.enabled = enabled;
        }
        if (config.hasKey("hitSlop")) {
            float left;
            float right;
            float width;
            float top;
            float bottom;
            float height;
            RNGestureHandlerModule.Companion.getClass();
            // NaN marks an edge or size that the config leaves unset; every value that is given
            // passes through the same conversion.
            float hitSlopRetLeft = Float.NaN;
            float hitSlopRetTop = Float.NaN;
            float hitSlopRetRight = Float.NaN;
            float hitSlopRetBottom = Float.NaN;
            float hitSlopRetWidth = Float.NaN;
            float hitSlopRetHeight = Float.NaN;
            // A plain number sets all four edges but leaves width and height as NaN; for example,
            // hitSlop 10 gives left, top, right and bottom the converted 10.
            if (config.getType("hitSlop") == ReadableType.Number) {
                float v = com.bumptech.glide.c.u((float) config.getDouble("hitSlop"));
                hitSlopRetLeft = v;
                hitSlopRetTop = v;
                hitSlopRetRight = v;
                hitSlopRetBottom = v;
            } else {
                ReadableMap hitSlopConfig = config.getMap("hitSlop");
                // A hitSlop that is not a number is read as a map and null-checked before use.
                NullChecks.checkNotNull(hitSlopConfig);
                if (hitSlopConfig.hasKey("horizontal")) {
                    float h = com.bumptech.glide.c.u((float) hitSlopConfig.getDouble("horizontal"));
                    hitSlopRetLeft = h;
                    hitSlopRetRight = h;
                }
                if (hitSlopConfig.hasKey("vertical")) {
                    float v = com.bumptech.glide.c.u((float) hitSlopConfig.getDouble("vertical"));
                    hitSlopRetTop = v;
                    hitSlopRetBottom = v;
                }
                // Single-edge keys are read after the axis keys, so they win: horizontal 10 with
                // left 4 gives left 4 and right 10.
                if (hitSlopConfig.hasKey("left")) {
                    hitSlopRetLeft = com.bumptech.glide.c.u((float) hitSlopConfig.getDouble("left"));
                }
                if (hitSlopConfig.hasKey("right")) {
                    hitSlopRetRight = com.bumptech.glide.c.u((float) hitSlopConfig.getDouble("right"));
                }
                if (hitSlopConfig.hasKey("top")) {
                    hitSlopRetTop = com.bumptech.glide.c.u((float) hitSlopConfig.getDouble("top"));
                }
                if (hitSlopConfig.hasKey("bottom")) {
                    hitSlopRetBottom = com.bumptech.glide.c.u((float) hitSlopConfig.getDouble("bottom"));
                }
                // width and height have no shorthand and stay NaN unless given.
                if (hitSlopConfig.hasKey("width")) {
                    width = com.bumptech.glide.c.u((float) hitSlopConfig.getDouble("width"));
                } else {
                    width = Float.NaN;
                }
                hitSlopRetWidth = width;
                if (hitSlopConfig.hasKey("height")) {
                    height = com.bumptech.glide.c.u((float) hitSlopConfig.getDouble("height"));
                } else {
                    height = Float.NaN;
                }
                hitSlopRetHeight = height;
            }
            left = hitSlopRetLeft;
            top = hitSlopRetTop;
            right = hitSlopRetRight;
            bottom = hitSlopRetBottom;
            width = hitSlopRetWidth;
            height = hitSlopRetHeight;
            // All six values are passed together, so any key missing from the map reaches the
            // handler as NaN.
            handler.setHitSlop(left, top, right, bottom, width, height);
        }
        if (config.hasKey("needsPointerData")) {
            handler.needsPointerData = config.getBoolean("needsPointerData");
        }
        if (config.hasKey("manualActivation")) {
            handler.manualActivation = config.getBoolean("manualActivation");
        }
        if (config.hasKey("mouseButton")) {
            handler.mouseButton = config.getInt("mouseButton");
        }
    }

    /**
     * Each subclass supplies the delegate for a handler state.
     */
    public abstract HandlerDelegate createDelegate(ViewState widget);
}
