/*
 * Declares a final class with no members of its own.
 */
package com.bitmovin.player.core.hls2;

public final class HlsDefaults {
}
