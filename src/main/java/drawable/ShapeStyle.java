/*
 * Turns shape descriptions into Android drawables for a control that can be checked or unchecked.
 * fromJson builds a ShapeStyle by matching its type string against known shape names.
 * createLayerDrawable stacks one GradientDrawable per style, each wrapped in an ExecutorHolder
 * with the style's aspect ratio and scale, and puts an optional icon on top.
 * createStateListDrawable calls it four times, for checked and unchecked styles in enabled and
 * disabled forms, and maps each result to a view state.
 */
package drawable;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.StateSet;

import app.common.ApiHelper;

import app.surrogate.ShareMappings;

import app.text.TextHelpers;

import colors.ChannelMapper;

import com.google.android.gms.internal.ads.ma;
import com.urbanairship.json.JsonException;

import core.AppContextHolder;

import enums.EnumValues;

import icons.IconSpec;

import java.util.List;
import java.util.Locale;

import widget.ExecutorHolder;

public final class ShapeStyle {
    /**
     * StateSet.NOTHING matches every state, so it only works as the last, catch-all entry.
     */
    public static final int[] EMPTY_STATE = StateSet.NOTHING;
    public static final int[] CHECKED_STATE = new int[]{android.R.attr.state_checked};

    /**
     * A negative attribute ID requires that state to be absent, so this set matches only views
     * that are neither enabled nor checked.
     */
    public static final int[] UNCHECKED_DISABLED_STATE = new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked};
    public static final int[] CHECKED_DISABLED_STATE = new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked};

    public final int shapeType;
    public final float aspectRatio;
    public final float scale;
    public final ApiHelper border;
    public final ma color;

    public ShapeStyle(int shapeType, float aspectRatio, float scale, ApiHelper border, ma color) {
        this.shapeType = shapeType;
        this.aspectRatio = aspectRatio;
        this.scale = scale;
        this.border = border;
        this.color = color;
    }

    /**
     * Layers draw in list order, so the first style sits at the bottom and the icon, when given,
     * sits on top.
     */
    public static LayerDrawable createLayerDrawable(Context context, List shapeStyles, IconSpec icon, boolean isEnabled) {
        // For example, two styles plus an icon give three slots, and the icon lands in slot 2.
        int interval = shapeStyles.size() + (icon == null ? 0 : 1);
        Drawable[] layers = new Drawable[interval];

        for (int i = 0; i < shapeStyles.size(); i++) {
            ShapeStyle shapeStyle = (ShapeStyle) shapeStyles.get(i);
            int color = shapeStyle.color == null ? 0 : shapeStyle.color.e(context);

            int borderWidth = 0;
            int borderColor = 0;
            float radius = 0.0f;

            // Each border field may be missing on its own: width 0 draws no stroke and radius 0
            // gives sharp corners.
            if (shapeStyle.border != null) {
                Integer width = (Integer) shapeStyle.border.width;
                ma borderColorObj = (ma) shapeStyle.border.color;
                Integer borderRadiusPx = (Integer) shapeStyle.border.radius;

                if (width != null) {
                    // Width is given in dp, converted to pixels, then truncated to int for
                    // setStroke.
                    borderWidth = (int) AppContextHolder.dpToPx(context, width);
                }

                if (borderColorObj != null) {
                    borderColor = borderColorObj.e(context);
                }

                if (borderRadiusPx != null) {
                    radius = AppContextHolder.dpToPx(context, borderRadiusPx);
                }
            }

            GradientDrawable shapeDrawable = new GradientDrawable();
            shapeDrawable.setShape(EnumValues.ordinal(shapeStyle.shapeType));
            // Only the disabled variant passes fill and stroke colors through
            // ChannelMapper.blendColors with -1.
            shapeDrawable.setColor(isEnabled ? color : ChannelMapper.blendColors(color, -1));
            shapeDrawable.setStroke(borderWidth, isEnabled ? borderColor : ChannelMapper.blendColors(borderColor, -1));
            shapeDrawable.setCornerRadius(radius);

            layers[i] = new ExecutorHolder(shapeDrawable, shapeStyle.aspectRatio, shapeStyle.scale);
        }

        if (icon != null) {
            layers[interval - 1] = icon.createDrawable(context, isEnabled);
        }

        return new LayerDrawable(layers);
    }

    public static StateListDrawable createStateListDrawable(Context context, List checkedShapeStyles, List uncheckedShapeStyles, IconSpec checkedIcon, IconSpec uncheckedIcon) {
        LayerDrawable checkedDrawable = createLayerDrawable(context, checkedShapeStyles, checkedIcon, true);
        LayerDrawable checkedDisabledDrawable = createLayerDrawable(context, checkedShapeStyles, checkedIcon, false);
        LayerDrawable uncheckedDrawable = createLayerDrawable(context, uncheckedShapeStyles, uncheckedIcon, true);
        LayerDrawable uncheckedDisabledDrawable = createLayerDrawable(context, uncheckedShapeStyles, uncheckedIcon, false);

        StateListDrawable stateDrawable = new StateListDrawable();
        // StateListDrawable uses the first entry that matches, so both disabled specs must come
        // before CHECKED_STATE, or a disabled checked view would get the enabled drawable.
        stateDrawable.addState(CHECKED_DISABLED_STATE, checkedDisabledDrawable);
        stateDrawable.addState(UNCHECKED_DISABLED_STATE, uncheckedDisabledDrawable);
        stateDrawable.addState(CHECKED_STATE, checkedDrawable);
        stateDrawable.addState(EMPTY_STATE, uncheckedDrawable);
        return stateDrawable;
    }

    public static ShapeStyle fromJson(zl.b_2 json) {
        try {
            String shapeTypeString = json.m("type").u();
            // The type string is lowercased with Locale.ROOT, so matching does not depend on the
            // device locale; the first matching name wins.
            for (int shapeType : EnumValues.values(2)) {
                if (ShareMappings.shapeName(shapeType).equals(shapeTypeString.toLowerCase(Locale.ROOT))) {
                    float aspectRatio = json.m("aspect_ratio").j(1.0f);
                    float scale = json.m("scale").j(1.0f);
                    ApiHelper border = ApiHelper.fromJson(json.m("border").t());
                    ma color = ma.b(json, "color");

                    return new ShapeStyle(shapeType, aspectRatio, scale, border, color);
                }
            }

            throw new JsonException(TextHelpers.appendString("Unknown ShapeType value: ", shapeTypeString));
        } catch (Throwable thrown) {
            // Every failure, including the JsonException above, leaves unchanged through rethrow,
            // so callers can receive a checked exception that is not declared.
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Type erasure makes this cast a no-op, so the original throwable propagates; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
