package shape;

import android.graphics.RectF;

/**
 * Holds a shape's bounds, a nullable color and a label in final fields.
 */
public final class ShapeConfig {
    public final RectF bounds;
    public final Integer color;
    public final String label;

    public ShapeConfig(RectF bounds, Integer color, String label) {
        this.bounds = bounds;
        this.color = color;
        this.label = label;
    }
}
