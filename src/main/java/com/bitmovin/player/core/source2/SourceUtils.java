/*
 * An empty final class that declares no fields or methods.
 */
package com.bitmovin.player.core.source2;

public final class SourceUtils {
}
