/*
 * Base for edge touch regions: it starts empty and fixes corner insets at 30% of the given
 * rectangle's width and height. pathToRegion supplies the clip for Region.setPath.
 */
package ui.gesture;

import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;

public abstract class BaseRegion extends Region {
    public final float cornerWidth;
    public final float cornerHeight;

    public BaseRegion(RectF rect) {
        super();
        this.cornerWidth = rect.width() * 0.3F;
        this.cornerHeight = rect.height() * 0.3F;
    }

    /**
     * Rounding the exact path bounds outward to whole pixels keeps the clip from cutting off the
     * path's fractional edges.
     */
    public static Region pathToRegion(Path path) {
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        Rect rect = new Rect();
        bounds.roundOut(rect);
        return new Region(rect);
    }
}
