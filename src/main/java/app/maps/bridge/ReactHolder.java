/*
 * Wraps an oe.ReadyListener in an nd.ReadyListenerStub subclass with a public final field.
 */
package app.maps.bridge;

public final class ReactHolder extends nd.ReadyListenerStub {
    public final oe.ReadyListener wrapped;

    public ReactHolder(oe.ReadyListener wrapped) {
        this.wrapped = wrapped;
    }

}
