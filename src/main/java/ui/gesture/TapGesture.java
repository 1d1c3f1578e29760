/*
 * Gesture event naming which EdgeLocation was tapped; one tap on a side edge yields two of these,
 * one physical and one relative.
 */
package ui.gesture;

import property.EdgeLocation;

/** User tapped on the screen. NOTE: only taps on the edges are reported. */
public final class TapGesture extends GestureEvent {

    public final EdgeLocation location;

    public TapGesture(EdgeLocation location) {
        super();
        this.location = location;
    }

    /**
     * Taps are equal when they hold the same location reference; hashCode uses the location, so it
     * must be non-null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof TapGesture)) {
            return false;
        } else {
            TapGesture other = (TapGesture) o;
            return this.location == other.location;
        }
    }

    @Override
    public int hashCode() {
        return this.location.hashCode();
    }

    @Override
    public String toString() {
        return "Tap(location=" + this.location + ")";
    }
}
