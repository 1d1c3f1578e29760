/*
 * Stores frames in a growable array; size counts them, starts at 1 for the base frame, and index
 * size - 1 is always the top.
 */
package collection;

import java.util.Arrays;

/**
 * A stack of long values, one frame per nesting level, that always holds at least the frame it
 * starts with: push() opens a frame holding the enclosing frame's value, set() replaces the top
 * value, peek() reads it and pop() drops the top frame.
 */
public final class LongStack {
    private long[] values;
    private int size = 1;

    public LongStack(int capacity) {
        // At least one slot, so the base frame fits even when capacity is 0 or negative.
        this.values = new long[Math.max(capacity, 1)];
    }

    public void push() {
        if (size == values.length) {
            values = Arrays.copyOf(values, size * 2);
        }
        // Example: with a top of 5, push() makes peek() return 5; after set(7) and pop(), peek()
        // returns 5 again.
        values[size] = values[size - 1];
        size++;
    }

    public long peek() {
        return values[size - 1];
    }

    public void set(long value) {
        values[size - 1] = value;
    }

    public void pop() {
        if (size == 1) {
            throw new IllegalStateException("The base frame cannot be popped");
        }
        size--;
    }
}
