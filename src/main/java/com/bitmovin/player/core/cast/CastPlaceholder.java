/*
 * Defines a stateless class whose only member is a no-argument constructor.
 */
package com.bitmovin.player.core.cast;

public final class CastPlaceholder {
    public CastPlaceholder() {
    }
}
