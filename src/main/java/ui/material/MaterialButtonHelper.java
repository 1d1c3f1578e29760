/*
 * Builds and maintains a MaterialButton's layered background from a shape model, tint, stroke,
 * ripple color and insets. updateBackground creates the drawables and hands them to the button.
 * The getters then find the body, surface and mask layers inside the stored background, so the
 * shape and stroke setters can change them in place instead of rebuilding. updateBackground reads
 * the public fields directly, so callers must set them before it runs, and suppressUpdate lets
 * inset changes skip the rebuild.
 */
package ui.material;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import com.google.android.gms.internal.cast.o4_2;
import com.google.android.material.button.MaterialButton;
import com.mylocaltv.kmph.R;

import ripple.CompatRippleDrawable;
import ripple.RippleColors;
import shape.MaterialShapeDrawable;
import shape.ShapeAppearanceModel;
import shape.StrokeShapeDrawable;

public final class MaterialButtonHelper {

    /**
     * True on API 22 and below; there setShapeAppearanceModel rebuilds the background instead of
     * updating the existing layers.
     */
    public static final boolean isLegacy;

    /**
     * Always true, so updateBackground takes the RippleDrawable branch and
     * getMaterialShapeDrawable unwraps the inset layout.
     */
    public static final boolean isRippleSupported;

    public final MaterialButton button;

    public ShapeAppearanceModel shapeAppearanceModel;

    public int insetBottom;

    public int insetTop;

    public int insetLeft;

    public int insetRight;

    public int cornerRadius;

    public int strokeWidth;

    public PorterDuff.Mode tintMode;

    public ColorStateList tintList;

    public ColorStateList strokeColor;

    public ColorStateList rippleColor;

    public Drawable rippleMask;

    /**
     * Stored for layer lookups: the RippleDrawable in the ripple branch, the three-layer stack
     * otherwise. It is null until updateBackground runs, and until then every getter returns null.
     */
    public LayerDrawable background;

    public boolean checkable;

    public int elevation;

    public boolean useSurfaceColor;

    /**
     * When true, setVerticalInsets and the legacy branch of setShapeAppearanceModel do not rebuild
     * the background.
     */
    public boolean suppressUpdate;

    public boolean isFirstDraw;

    public boolean hasStroke;

    static {
        isRippleSupported = true;
        isLegacy = Build.VERSION.SDK_INT <= 22;
    }

    public MaterialButtonHelper(@NonNull MaterialButton button, @NonNull ShapeAppearanceModel shapeAppearanceModel) {
        this.useSurfaceColor = false;
        this.suppressUpdate = false;
        this.isFirstDraw = false;
        this.hasStroke = true;
        this.button = button;
        this.shapeAppearanceModel = shapeAppearanceModel;
    }

    /**
     * Returns the stroked body for surface false (layer 1) or the surface shape for surface true
     * (layer 0). In the ripple layout the pair sits inside the InsetDrawable that is the ripple's
     * first layer; otherwise they are direct layers of the background.
     */
    @Nullable
    public final MaterialShapeDrawable getMaterialShapeDrawable(boolean surface) {
        if (background != null && background.getNumberOfLayers() > 0) {
            if (isRippleSupported)
                return (MaterialShapeDrawable) ((LayerDrawable) ((InsetDrawable) background.getDrawable(0)).getDrawable()).getDrawable(!surface ? 1 : 0);
            else
                return (MaterialShapeDrawable) background.getDrawable(!surface ? 1 : 0);
        }
        return null;
    }

    /**
     * Stores the new top and bottom insets and shifts the padding by the change, so content keeps
     * its distance from the visible shape. For example, padding top 12 with old inset 6 and new
     * inset 10 becomes 12 + 10 - 6 = 16. Padding is read before the rebuild, so the shift starts
     * from the values in effect before it.
     */
    public final void setVerticalInsets(int top, int bottom) {
        final MaterialButton button = this.button;
        final int paddingStart = ViewCompat.getPaddingStart(button);
        final int paddingTop = button.getPaddingTop();
        final int paddingEnd = ViewCompat.getPaddingEnd(button);
        final int paddingBottom = button.getPaddingBottom();
        final int previousInsetTop = this.insetTop;
        final int previousInsetBottom = this.insetBottom;
        this.insetBottom = bottom;
        this.insetTop = top;
        if (!suppressUpdate)
            updateBackground();
        ViewCompat.setPaddingRelative(button, paddingStart, (paddingTop + top) - previousInsetTop, paddingEnd, (paddingBottom + bottom) - previousInsetBottom);
    }

    /**
     * Builds two drawables from one model: a tinted, stroked body and a transparent surface shape
     * whose stroke is the colorSurface color or 0. They are layered surface first and body second,
     * the order the getters index.
     */
    public final void updateBackground() {
        final MaterialShapeDrawable shapeDrawable = new MaterialShapeDrawable(shapeAppearanceModel);
        final MaterialButton button = this.button;
        shapeDrawable.initializeElevationOverlay(button.getContext());
        DrawableCompat.setTintList(shapeDrawable, tintList);
        final PorterDuff.Mode tintMode = this.tintMode;
        if (tintMode != null)
            DrawableCompat.setTintMode(shapeDrawable, tintMode);
        shapeDrawable.setStrokeWidth(strokeWidth);
        shapeDrawable.setStrokeColor(strokeColor);
        final MaterialShapeDrawable surfaceDrawable = new MaterialShapeDrawable(shapeAppearanceModel);
        surfaceDrawable.setTint(0);
        surfaceDrawable.setStrokeWidth(strokeWidth);
        surfaceDrawable.setStrokeColor(ColorStateList.valueOf(useSurfaceColor ? o4_2.o(R.attr.colorSurface, button) : 0));
        Drawable drawable;
        if (isRippleSupported) {
            // Tinting the mask -1 (opaque white, 0xFFFFFFFF) makes the ripple draw wherever the
            // shape is, clipped to its outline.
            rippleMask = new MaterialShapeDrawable(shapeAppearanceModel);
            DrawableCompat.setTint(rippleMask, -1);
            final ColorStateList colorStates = RippleColors.sanitize(rippleColor);
            final LayerDrawable layer = new LayerDrawable(new Drawable[] { surfaceDrawable, shapeDrawable });
            // Only the surface/body pair is inset here, which is why getMaterialShapeDrawable has
            // to unwrap the InsetDrawable to reach them.
            final InsetDrawable insetDrawable = new InsetDrawable(layer, insetLeft, insetTop, insetRight, insetBottom);
            final RippleDrawable rippleDrawable = new RippleDrawable(colorStates, insetDrawable, rippleMask);
            background = rippleDrawable;
            drawable = rippleDrawable;
        }
        else {
            // Without RippleDrawable the ripple is a third layer above the shapes, and the insets
            // wrap the whole stack.
            final CompatRippleDrawable drawableWrapper = new CompatRippleDrawable(shapeAppearanceModel);
            rippleMask = drawableWrapper;
            DrawableCompat.setTintList(rippleMask, RippleColors.sanitize(rippleColor));
            background = new LayerDrawable(new Drawable[] { surfaceDrawable, shapeDrawable, rippleMask });
            drawable = new InsetDrawable(background, insetLeft, insetTop, insetRight, insetBottom);
        }
        button.setInternalBackground(drawable);
        // Done after installing the background, so the new body picks up the elevation and the
        // button's current drawable state, such as pressed or checked, instead of defaults.
        final MaterialShapeDrawable strokeShapeDrawable = getMaterialShapeDrawable(false);
        if (strokeShapeDrawable != null) {
            strokeShapeDrawable.setElevation(elevation);
            strokeShapeDrawable.setState(button.getDrawableState());
        }
    }

    /**
     * On legacy APIs without suppression, the background is rebuilt and the padding is put back
     * exactly as it was. Otherwise the new model goes into the existing body, surface and mask
     * drawables, and each one that is absent is skipped.
     */
    public final void setShapeAppearanceModel(ShapeAppearanceModel shapeAppearanceModel) {
        this.shapeAppearanceModel = shapeAppearanceModel;
        if (isLegacy && !suppressUpdate) {
            final MaterialButton button = this.button;
            final int paddingStart = ViewCompat.getPaddingStart(button);
            final int paddingTop = button.getPaddingTop();
            final int paddingEnd = ViewCompat.getPaddingEnd(button);
            final int paddingBottom = button.getPaddingBottom();
            updateBackground();
            ViewCompat.setPaddingRelative(button, paddingStart, paddingTop, paddingEnd, paddingBottom);
        } else {
            if (getMaterialShapeDrawable(false) != null)
                getMaterialShapeDrawable(false).setShapeAppearanceModel(shapeAppearanceModel);
            if (getMaterialShapeDrawable(true) != null)
                getMaterialShapeDrawable(true).setShapeAppearanceModel(shapeAppearanceModel);
            if (getMaskDrawable() != null)
                getMaskDrawable().setShapeAppearanceModel(shapeAppearanceModel);
        }
    }

    /**
     * Reapplies stroke width and colors to the existing layers without rebuilding. The surface
     * layer is only touched when the body layer exists, and nothing happens before
     * updateBackground.
     */
    public final void updateStroke() {
        final MaterialShapeDrawable strokeShapeDrawable = getMaterialShapeDrawable(false);
        final MaterialShapeDrawable shapeDrawable = getMaterialShapeDrawable(true);
        if (strokeShapeDrawable != null) {
            strokeShapeDrawable.setStrokeWidth(strokeWidth);
            strokeShapeDrawable.setStrokeColor(strokeColor);
            if (shapeDrawable != null) {
                shapeDrawable.setStrokeWidth(strokeWidth);
                shapeDrawable.setStrokeColor(ColorStateList.valueOf(useSurfaceColor ? o4_2.o(R.attr.colorSurface, button) : 0));
            }
        }
    }

    /**
     * With three layers (the non-ripple stack) the mask is layer 2. With two, as in a
     * RippleDrawable holding content and mask, it is layer 1. Fewer than two layers gives null.
     */
    @Nullable
    public final StrokeShapeDrawable getMaskDrawable() {
        if (background != null && background.getNumberOfLayers() > 1) {
            if (background.getNumberOfLayers() > 2)
                return (StrokeShapeDrawable)background.getDrawable(2);
            return (StrokeShapeDrawable)background.getDrawable(1);
        }
        return null;
    }
}
