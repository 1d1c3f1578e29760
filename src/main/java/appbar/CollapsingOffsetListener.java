/*
 * Holds a collapsing toolbar layout as an OffsetListener; the class declares nothing beyond that
 * field and its constructor.
 */
package appbar;

import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class CollapsingOffsetListener implements OffsetListener {
    public final CollapsingToolbarLayout layout;

    public CollapsingOffsetListener(CollapsingToolbarLayout collapsingToolbarLayout) {
        this.layout = collapsingToolbarLayout;
    }
}
