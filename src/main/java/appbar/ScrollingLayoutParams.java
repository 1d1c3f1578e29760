/*
 * Linear layout params carrying scroll flags, an optional CollapseMode and an optional scroll
 * interpolator. The XML constructor reads these from attributes; the copy constructors only set
 * the flags to 1.
 */
package appbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

import app.task.CollapseMode;

import res.Styleables;

public final class ScrollingLayoutParams extends LinearLayout.LayoutParams {
    public CollapseMode collapseMode;
    public int scrollFlags;
    public Interpolator scrollInterpolator;

    public ScrollingLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // The default of 1 is overwritten right below by the attribute, whose own default is 0, so
        // an inflated child without the attribute ends with flags 0.
        this.scrollFlags = 1;
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, Styleables.ScrollingLayoutParams);
        this.scrollFlags = obtainStyledAttributes.getInt(1, 0);
        // Only attribute value 1 creates a CollapseMode; any other value, including the default 0,
        // leaves it null.
        this.collapseMode = obtainStyledAttributes.getInt(0, 0) != 1 ? null : new CollapseMode(11);
        // The interpolator is loaded only when the attribute is present; otherwise it stays null.
        if (obtainStyledAttributes.hasValue(2)) {
            this.scrollInterpolator = AnimationUtils.loadInterpolator(context, obtainStyledAttributes.getResourceId(2, 0));
        }
        obtainStyledAttributes.recycle();
    }

    public ScrollingLayoutParams() {
        // Width -1 is MATCH_PARENT and height -2 is WRAP_CONTENT.
        super(-1, -2);
        this.scrollFlags = 1;
    }

    public ScrollingLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
        this.scrollFlags = 1;
    }

    public ScrollingLayoutParams(ViewGroup.MarginLayoutParams marginLayoutParams) {
        super(marginLayoutParams);
        this.scrollFlags = 1;
    }

    public ScrollingLayoutParams(LinearLayout.LayoutParams layoutParams) {
        super(layoutParams);
        this.scrollFlags = 1;
    }
}
