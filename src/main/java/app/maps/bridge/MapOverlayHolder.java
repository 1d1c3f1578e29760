/*
 * Wraps a com.rnmaps.maps.o instance in an nd.MapOverlayStub subclass through a public final
 * field.
 */
package app.maps.bridge;

public final class MapOverlayHolder extends nd.MapOverlayStub {
    public final com.rnmaps.maps.o wrapped;

    public MapOverlayHolder(com.rnmaps.maps.o wrapped) {
        this.wrapped = wrapped;
    }

}
