/*
 * An empty final class; it declares no fields or methods.
 */
package com.bitmovin.player.core.cast;

public final class CastConstants {
}
