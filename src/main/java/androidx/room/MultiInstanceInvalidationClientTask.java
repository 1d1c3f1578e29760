/*
 * Wraps a MultiInstanceInvalidationClient as a Runnable that forwards it to one of two static
 * methods on that class, chosen by the kind given at construction.
 */
package androidx.room;

public final class MultiInstanceInvalidationClientTask implements Runnable {
    public final int kind;
    public final MultiInstanceInvalidationClient client;

    public MultiInstanceInvalidationClientTask(MultiInstanceInvalidationClient client, int i) {
        this.kind = i;
        this.client = client;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        MultiInstanceInvalidationClient multiInstanceInvalidationClient = this.client;
        // Only 0 selects a; every other kind, negative ones included, falls through to b.
        switch (i) {
            case 0:
                MultiInstanceInvalidationClient.a(multiInstanceInvalidationClient);
                return;
            default:
                MultiInstanceInvalidationClient.b(multiInstanceInvalidationClient);
                return;
        }
    }
}
