/**
 * Stand-in for the release build's renamed R.styleable arrays of Material's child layout
 * attributes; hands on to the arrays that aapt makes from res/values/attrs.xml.
 */
package res;

import com.mylocaltv.kmph.R;

public final class Styleables {
    /** Material's AppBarLayout_Layout: scrollEffect (0), scrollFlags (1), scrollInterpolator (2). */
    public static final int[] ScrollingLayoutParams = R.styleable.AppBarLayout_Layout;
    /** Material's CollapsingToolbarLayout_Layout: collapseMode (0), parallaxMultiplier (1). */
    public static final int[] ParallaxLayoutParams = R.styleable.CollapsingToolbarLayout_Layout;

    private Styleables() {
    }
}
