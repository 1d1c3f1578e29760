/*
 * Gesture event for a long press, carrying an int action code; GestureMapper creates it with
 * action 1.
 */
package ui.gesture;

import enums.EnumValues;
import app.surrogate.ShareMappings;

/** User holding down on the screen. */
public final class HoldGesture extends GestureEvent {

    public final int action;

    public HoldGesture(int action) {
        super();
        this.action = action;
    }

    /**
     * Two holds are equal only when their action codes match, and hashCode is derived from the
     * same action, so equal events hash alike.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof HoldGesture)) {
            return false;
        } else {
            HoldGesture other = (HoldGesture) o;
            return this.action == other.action;
        }
    }

    @Override
    public int hashCode() {
        return EnumValues.hashOf(this.action);
    }

    @Override
    public String toString() {
        return "Hold(action=" + ShareMappings.pressReleaseName(this.action) + ")";
    }
}
