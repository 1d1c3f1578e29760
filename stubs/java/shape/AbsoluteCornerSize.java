/**
 * Stand-in for Material's AbsoluteCornerSize under its release-build name; Material's class is
 * final, so this one hands the size on to it.
 */
package shape;

import android.graphics.RectF;

/**
 * Unlike Material's, equal sizes do not make these equal.
 */
public final class AbsoluteCornerSize implements CornerSize {
    private final com.google.android.material.shape.AbsoluteCornerSize size;

    public AbsoluteCornerSize(float size) {
        this.size = new com.google.android.material.shape.AbsoluteCornerSize(size);
    }

    @Override
    public float getCornerSize(RectF bounds) {
        return size.getCornerSize(bounds);
    }
}
