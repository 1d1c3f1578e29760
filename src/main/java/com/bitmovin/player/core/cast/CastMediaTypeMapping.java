/*
 * An empty final class with no members in the cast package.
 */
package com.bitmovin.player.core.cast;

public final class CastMediaTypeMapping {
}
