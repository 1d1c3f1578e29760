/*
 * Shifts each ViewPager2 page by its position times a fixed pixel offset, along the pager's
 * orientation.
 */
package ui.pager;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class PagerTransformer implements ViewPager2.PageTransformer {
    public final ViewPager2 pager;
    public final int pageOffset;

    public PagerTransformer(int pageMarginPx, ViewPager2 pager) {
        this.pageOffset = pageMarginPx;
        this.pager = pager;
    }

    @Override
    public final void transformPage(View page, float position) {
        float offset = position * this.pageOffset;
        if (this.pager.getOrientation() == ViewPager2.ORIENTATION_HORIZONTAL) {
            // Layout direction 1 is right-to-left, so the shift is negated: with offset 20, the
            // page at position 1 moves +20 in left-to-right and -20 in right-to-left.
            boolean isRtl = this.pager.getLayoutDirection() == 1;
            if (isRtl) {
                offset = -offset;
            }

            page.setTranslationX(offset);
        } else {
            page.setTranslationY(offset);
        }
    }

}
