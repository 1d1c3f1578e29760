/** Stand-in for the Maps SDK's BitmapDescriptor (final there) under the app's package maps.model: holds the wrapped remote image. */
package maps.model;

import dynamic.ObjectWrapper;

public final class BitmapDescriptor {
    public final ObjectWrapper wrapper;

    public BitmapDescriptor(ObjectWrapper wrapper) {
        this.wrapper = wrapper;
    }
}
