/*
 * Wraps a CameraListener in an nd.CameraListenerStub subclass, exposed as a public final field.
 */
package app.maps.bridge;

public final class ListenerHolder extends nd.CameraListenerStub {
    public final CameraListener wrapped;

    public ListenerHolder(CameraListener wrapped) {
        this.wrapped = wrapped;
    }

}
