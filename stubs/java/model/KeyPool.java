/**
 * Stand-in for Glide's private ModelCache.ModelKey: only its shared queue of released keys, which
 * the release build made public, is used.
 */
package model;

import java.util.ArrayDeque;

public final class KeyPool {
    public static final ArrayDeque<KeyPool> QUEUE = new ArrayDeque<>(0);
}
