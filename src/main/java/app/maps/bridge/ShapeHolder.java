/*
 * Wraps a NotificationHandler in an nd.NotificationHandlerStub subclass, held as a public final
 * field.
 */
package app.maps.bridge;

public final class ShapeHolder extends nd.NotificationHandlerStub {
    public final NotificationHandler wrapped;

    public ShapeHolder(NotificationHandler wrapped) {
        this.wrapped = wrapped;
    }

}
