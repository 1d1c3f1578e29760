package com.google.android.gms.internal.pal;

import java.util.AbstractList;

/**
 * Stand-in for the PAL SDK's renamed copy of Guava's keys-or-values list of a RegularImmutableMap:
 * every second element of the alternating array, starting at offset (0 keys, 1 values).
 */
public final class ne_2 extends AbstractList<Object> {
    private final Object[] array;
    private final int offset;
    private final int size;

    public ne_2(Object[] array, int offset, int size) {
        this.array = array;
        this.offset = offset;
        this.size = size;
    }

    @Override
    public Object get(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(String.valueOf(index));
        }
        return array[offset + 2 * index];
    }

    @Override
    public int size() {
        return size;
    }
}
