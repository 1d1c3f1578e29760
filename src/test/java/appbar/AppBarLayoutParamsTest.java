package appbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import org.robolectric.RuntimeEnvironment;
import com.google.android.material.appbar.AppBarLayout;
import com.mylocaltv.kmph.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** An app bar child's scroll settings and a collapsing child's parallax, read from XML attributes. */
@RunWith(RobolectricTestRunner.class)
public class AppBarLayoutParamsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static org.robolectric.android.AttributeSetBuilder sized() {
        return Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.layout_width, "match_parent")
                .addAttribute(android.R.attr.layout_height, "wrap_content");
    }

    @Test
    public void scrollFlagsEffectAndInterpolatorComeFromTheAttributes() {
        AttributeSet attrs = sized()
                .addAttribute(R.attr.layout_scrollFlags, "scroll|enterAlways|snap")
                .addAttribute(R.attr.layout_scrollEffect, "compress")
                .addAttribute(R.attr.layout_scrollInterpolator, "@android:interpolator/linear")
                .build();
        ScrollingLayoutParams params = new ScrollingLayoutParams(context, attrs);
        assertEquals(0x1 | 0x4 | 0x10, params.scrollFlags);
        assertTrue(params.collapseMode instanceof AppBarLayout.CompressChildScrollEffect);
        assertTrue(params.scrollInterpolator instanceof LinearInterpolator);

        // Without the attributes: no flags (the XML default replaces the code-built 1), no effect, no interpolator.
        ScrollingLayoutParams plain = new ScrollingLayoutParams(context, sized()
                .addAttribute(R.attr.layout_scrollEffect, "none").build());
        assertEquals(0, plain.scrollFlags);
        assertNull(plain.collapseMode);
        assertNull(plain.scrollInterpolator);
        assertEquals(1, new ScrollingLayoutParams().scrollFlags);
    }

    @Test
    public void collapseModeAndParallaxMultiplierComeFromTheAttributes() {
        ParallaxLayoutParams params = new ParallaxLayoutParams(context, sized()
                .addAttribute(R.attr.layout_collapseMode, "parallax")
                .addAttribute(R.attr.layout_collapseParallaxMultiplier, "0.7")
                .build());
        assertEquals(2, params.collapseMode);
        assertEquals(0.7f, params.parallaxMultiplier, 1e-6f);

        ParallaxLayoutParams plain = new ParallaxLayoutParams(context, sized().build());
        assertEquals(0, plain.collapseMode);
        assertEquals(0.5f, plain.parallaxMultiplier, 0f);
    }
}
