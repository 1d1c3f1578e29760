/*
 * Each get() call returns a new, stateless EmptyContainer.
 */
package com.bitmovin.player.core.util;

import tm.b_2;

public final class EmptyContainerFactory implements b_2 {
    @Override
    public Object get() {
        return new EmptyContainer();
    }
}
