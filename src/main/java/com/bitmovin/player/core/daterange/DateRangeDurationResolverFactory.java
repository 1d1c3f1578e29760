/*
 * Each get call returns a new DateRangeDurationResolverImpl, so no instance is shared between
 * calls.
 */
package com.bitmovin.player.core.daterange;

public final class DateRangeDurationResolverFactory implements tm.b_2 {
    @Override
    public final Object get() {
        return new DateRangeDurationResolverImpl();
    }
}
