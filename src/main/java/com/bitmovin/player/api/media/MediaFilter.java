/*
 * Three levels of rendition filtering by device support, from keeping only fully supported
 * renditions to keeping every one.
 */
package com.bitmovin.player.api.media;

/**
 * How strictly renditions are filtered by how well the device supports them: Strict keeps only
 * fully supported ones, Loose also those that may play, None keeps all.
 */
public enum MediaFilter {
    Strict,
    Loose,
    None
}
