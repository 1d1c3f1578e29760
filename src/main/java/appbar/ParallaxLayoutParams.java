/*
 * Frame layout params that add a collapse mode and a parallax multiplier to each child. The values
 * are read from XML, or default to mode 0 and multiplier 0.5.
 */
package appbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import res.Styleables;

public final class ParallaxLayoutParams extends FrameLayout.LayoutParams {
    public int collapseMode;
    public float parallaxMultiplier;

    public ParallaxLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.collapseMode = 0;
        this.parallaxMultiplier = 0.5f;
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, Styleables.ParallaxLayoutParams);
        // Styleable index 0 is the mode and 1 the multiplier; missing attributes keep the
        // defaults, and the TypedArray is recycled once read.
        this.collapseMode = obtainStyledAttributes.getInt(0, 0);
        this.parallaxMultiplier = obtainStyledAttributes.getFloat(1, 0.5f);
        obtainStyledAttributes.recycle();
    }

    public ParallaxLayoutParams() {
        // -1 is MATCH_PARENT for both width and height.
        super(-1, -1);
        this.collapseMode = 0;
        this.parallaxMultiplier = 0.5f;
    }

    public ParallaxLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
        this.collapseMode = 0;
        this.parallaxMultiplier = 0.5f;
    }
}
