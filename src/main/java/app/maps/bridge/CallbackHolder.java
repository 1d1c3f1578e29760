/*
 * Wraps a ResultCallback in an nd.ResultCallbackStub subclass, held in a public final field.
 */
package app.maps.bridge;

public final class CallbackHolder extends nd.ResultCallbackStub {
    public final ResultCallback wrapped;

    public CallbackHolder(ResultCallback wrapped) {
        this.wrapped = wrapped;
    }

}
