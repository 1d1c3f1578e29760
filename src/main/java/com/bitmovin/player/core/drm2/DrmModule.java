/*
 * Declares an empty final class with no fields, methods or constructors of its own.
 */
package com.bitmovin.player.core.drm2;

public final class DrmModule {
}
