package com.bitmovin.player.core.source;

/**
 * The source registry of a playlist graph, under the name the graph hands it out by; it is a
 * {@link ListenerRegistry}.
 */
public interface SourceRegistry extends ListenerRegistry {
}
