package com.bitmovin.player.core.events;

/**
 * Marks a component that the player's dependency graph builds once per player; it declares no
 * members of its own.
 */
public interface ExecutorHolder {
}
