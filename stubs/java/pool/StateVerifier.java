/**
 * Stand-in for Glide's StateVerifier (debug check that a pooled object is not used after release);
 * Glide's class cannot be made with new, so this one keeps the released flag itself.
 */
package pool;

public final class StateVerifier {
    private volatile boolean isReleased;

    public void throwIfRecycled() {
        if (isReleased) {
            throw new IllegalStateException("Already released");
        }
    }

    public void setRecycled(boolean isRecycled) {
        this.isReleased = isRecycled;
    }
}
