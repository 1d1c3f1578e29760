/*
 * Holds the four corner sizes of a shape as an immutable set; ZERO is an absolute corner of size
 * 0.
 */
package ui.material;

import androidx.annotation.NonNull;

import shape.AbsoluteCornerSize;
import shape.CornerSize;

public final class ShapeCornerSet {

    public static final CornerSize ZERO = new AbsoluteCornerSize(0.0F);

    public final CornerSize topLeftCorner;

    public final CornerSize topRightCorner;

    public final CornerSize bottomRightCorner;

    public final CornerSize bottomLeftCorner;

    /**
     * Arguments run top-left, bottom-left, top-right, bottom-right, which is not the field order,
     * so callers must pass them in exactly this order.
     */
    public ShapeCornerSet(@NonNull CornerSize topLeft, @NonNull CornerSize bottomLeft, @NonNull CornerSize topRight, @NonNull CornerSize bottomRight) {
        this.topLeftCorner = topLeft;
        this.topRightCorner = topRight;
        this.bottomRightCorner = bottomRight;
        this.bottomLeftCorner = bottomLeft;
    }
}
