/*
 * Gesture event carrying the SwipeDirection of a fling; GestureMapper only emits it with UP or
 * DOWN.
 */
package ui.gesture;

import property.SwipeDirection;

/** User swiped in the specific direction on the screen. NOTE: only vertical swipes are reported. */
public final class SwipeGesture extends GestureEvent {

    public final SwipeDirection direction;

    public SwipeGesture(SwipeDirection direction) {
        this.direction = direction;
    }

    /**
     * Equality compares the direction reference and hashCode delegates to the direction, so
     * hashCode needs a non-null direction.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof SwipeGesture)) {
            return false;
        } else {
            SwipeGesture other = (SwipeGesture) o;
            return this.direction == other.direction;
        }
    }

    @Override
    public int hashCode() {
        return direction.hashCode();
    }

    @Override
    public String toString() {
        return "Swipe(direction=" + direction + ")";
    }
}
