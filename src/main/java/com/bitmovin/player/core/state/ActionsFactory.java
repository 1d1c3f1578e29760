/*
 * Provider that builds a new StateStore on every get call.
 */
package com.bitmovin.player.core.state;

public final class ActionsFactory implements tm.b_2 {
    @Override
    public final Object get() {
        return new StateStore();
    }
}
