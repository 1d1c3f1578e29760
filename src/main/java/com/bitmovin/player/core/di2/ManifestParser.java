package com.bitmovin.player.core.di2;

/**
 * Module type of the player graphs: an instance is handed to the graph and to the factories that
 * belong to this module, which only check that it is there.
 */
public final class ManifestParser {
}
