/*
 * Supplier that holds one serializable value and a kind tag. Kind 0 returns the value as it is,
 * and any other kind treats the value as a Throwable and returns NotificationHandler.wrapFailure
 * of it.
 */
package ioutil;

import notifications.NotificationHandler;

import java.io.Serializable;

public final class TaggedSupplier implements ObjectSupplier {

    public final int kind;
    public final Object value;

    public TaggedSupplier(Serializable serializable, int kind) {
        this.kind = kind;
        this.value = serializable;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        Object r = value;
        // kind 0 holds a plain value; any other kind holds a Throwable
        switch (kind) {
            case 0: {
                return r;
            }
            default: {
                // With a nonzero kind, a value that is not a Throwable fails here with
                // ClassCastException.
                return NotificationHandler.wrapFailure((Throwable) r);
            }
        }
    }
}
