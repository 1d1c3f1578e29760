/*
 * Wraps a com.rnmaps.maps.o instance in an nd.MapViewStub subclass via a public final field.
 */
package app.maps.bridge;

public final class MapViewHolder extends nd.MapViewStub {
    public final com.rnmaps.maps.o wrapped;

    public MapViewHolder(com.rnmaps.maps.o wrapped) {
        this.wrapped = wrapped;
    }

}
