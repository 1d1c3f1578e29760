package com.bitmovin.player.core.events;

/**
 * Marks a component that belongs to one player or downloader instance; it declares no members of
 * its own.
 */
public interface PlayerComponent {
}
