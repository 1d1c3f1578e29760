/*
 * Builds one trapezoid-shaped touch area along an edge of a rectangle: the outer side is the full
 * edge and the inner side is inset by the corner sizes from BaseRegion. The edge code picks the
 * side: 1 left, 2 right, 3 top, and any other value bottom.
 */
package ui.gesture;

import android.graphics.Path;
import android.graphics.RectF;

public final class EdgeRegion extends BaseRegion {

    public EdgeRegion(int edge, RectF rect) {
        super(rect);
        Path path;
        // For a 1000 x 2000 rect at the origin the insets are 300 and 600, so the bottom region
        // has corners (0,2000), (1000,2000), (700,1400), (300,1400) and the left one (0,0),
        // (0,2000), (300,1400), (300,600); the inner box from (300,600) to (700,1400) belongs to
        // no region.
        switch (edge) {
            default:
                path = new Path();
                path.moveTo(rect.left, rect.bottom);
                path.lineTo(rect.right, rect.bottom);
                path.lineTo(rect.right - this.cornerWidth, rect.bottom - this.cornerHeight);
                path.lineTo(rect.left + this.cornerWidth, rect.bottom - this.cornerHeight);
                path.close();
                // setPath fills the region with the path's area, clipped to its rounded-out
                // bounding box.
                this.setPath(path, BaseRegion.pathToRegion(path));
                break;
            case 1:
                path = new Path();
                path.moveTo(rect.left, rect.top);
                path.lineTo(rect.left, rect.bottom);
                path.lineTo(rect.left + this.cornerWidth, rect.bottom - this.cornerHeight);
                path.lineTo(rect.left + this.cornerWidth, rect.top + this.cornerHeight);
                path.close();
                this.setPath(path, BaseRegion.pathToRegion(path));
                break;
            case 2:
                path = new Path();
                path.moveTo(rect.right, rect.top);
                path.lineTo(rect.right, rect.bottom);
                path.lineTo(rect.right - this.cornerWidth, rect.bottom - this.cornerHeight);
                path.lineTo(rect.right - this.cornerWidth, rect.top + this.cornerHeight);
                path.close();
                this.setPath(path, BaseRegion.pathToRegion(path));
                break;
            case 3:
                path = new Path();
                path.moveTo(rect.left, rect.top);
                path.lineTo(rect.right, rect.top);
                path.lineTo(rect.right - this.cornerWidth, rect.top + this.cornerHeight);
                path.lineTo(rect.left + this.cornerWidth, rect.top + this.cornerHeight);
                path.close();
                this.setPath(path, BaseRegion.pathToRegion(path));
                break;
        }

    }
}
