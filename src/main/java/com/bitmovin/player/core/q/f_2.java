/*
 * Returns a new timer factory on every get() call.
 */
package com.bitmovin.player.core.q;

public final class f_2 implements tm.b_2 {
    @Override
    public final Object get() {
        return new e_2();
    }
}
