/*
 * Wraps a zh.ServiceCallback in an nd.ServiceCallbackStub subclass, exposed as a public final
 * field.
 */
package app.maps.bridge;

public final class ServiceHolder extends nd.ServiceCallbackStub {
    public final zh.ServiceCallback wrapped;

    public ServiceHolder(zh.ServiceCallback wrapped) {
        this.wrapped = wrapped;
    }

}
