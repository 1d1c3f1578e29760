/*
 * Wraps a MultiCallbackAdapter in an nd.MultiCallbackStub subclass, held in a public final field.
 */
package app.maps.bridge;

public final class MultiAdapterHolder extends nd.MultiCallbackStub {
    public final MultiCallbackAdapter wrapped;

    public MultiAdapterHolder(MultiCallbackAdapter wrapped) {
        this.wrapped = wrapped;
    }

}
