/*
 * Wraps an AutoCloser as a Runnable; run hands it to AutoCloser.a when kind is 0 and to
 * AutoCloser.b for any other kind, both fields being fixed at construction.
 */
package androidx.room;

public final class AutoCloserTask implements Runnable {
    public final int kind;
    public final AutoCloser closer;

    public AutoCloserTask(AutoCloser closer, int i) {
        this.kind = i;
        this.closer = closer;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        AutoCloser autoCloser = this.closer;
        switch (i) {
            case 0:
                AutoCloser.a(autoCloser);
                return;
            default:
                AutoCloser.b(autoCloser);
                return;
        }
    }
}
