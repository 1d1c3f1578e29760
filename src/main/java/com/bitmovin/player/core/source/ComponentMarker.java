/*
 * Declares an empty final class with no declared fields or methods.
 */
package com.bitmovin.player.core.source;

public final class ComponentMarker {
}
