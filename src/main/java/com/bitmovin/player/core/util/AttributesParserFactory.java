/*
 * Each get() call creates a fresh AttributesParserImpl, so no instance is shared.
 */
package com.bitmovin.player.core.util;

import tm.b_2;

public final class AttributesParserFactory implements b_2 {
    @Override
    public Object get() {
        return new AttributesParserImpl();
    }
}
