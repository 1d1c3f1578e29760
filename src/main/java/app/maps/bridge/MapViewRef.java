/*
 * Wraps a MapView in an nd.QueueHolderStub subclass, storing it in a field typed as QueueHolder.
 */
package app.maps.bridge;

import com.rnmaps.maps.MapView;

public final class MapViewRef extends nd.QueueHolderStub {
    public final QueueHolder wrapped;

    public MapViewRef(MapView wrapped) {
        this.wrapped = wrapped;
    }

}
