/*
 * A mutable holder. direction is set at creation, while targetOrientation starts null and elapsed
 * at 0, which means no movement, until they are set.
 */
package orientation;

import com.bitmovin.player.api.vr.orientation.Vector3;
import com.bitmovin.player.api.vr.orientation.ViewingDirection;

/**
 * The VR orientation controller's base direction, and the rotation speed it is moving at (null when
 * none) with the seconds that movement has run.
 */
public final class DirectionState {
    public ViewingDirection direction;
    public Vector3 targetOrientation;
    public double elapsed;

    public DirectionState(ViewingDirection direction) {
        this.direction = direction;
    }
}
