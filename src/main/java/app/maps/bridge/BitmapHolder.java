/*
 * Wraps a BitmapCallback in an nd.BitmapCallbackStub subclass, kept in a public final field.
 */
package app.maps.bridge;

public final class BitmapHolder extends nd.BitmapCallbackStub {
    public final BitmapCallback wrapped;

    public BitmapHolder(BitmapCallback wrapped) {
        this.wrapped = wrapped;
    }

}
