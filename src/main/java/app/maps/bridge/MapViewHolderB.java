/*
 * Wraps a MapView in an nd.MapEventStub subclass, storing it in a field typed as MapEventCallback.
 */
package app.maps.bridge;

import com.rnmaps.maps.MapView;

public final class MapViewHolderB extends nd.MapEventStub {
    public final MapEventCallback wrapped;

    public MapViewHolderB(MapView wrapped) {
        this.wrapped = wrapped;
    }

}
