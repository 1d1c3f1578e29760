/*
 * Gives every event a changeable timestamp, first set to the wall-clock milliseconds at
 * construction.
 */
package com.bitmovin.player.api.event

/**
 * Base of every event the player, a source or the offline downloader sends. The emitter stamps
 * [timestamp] with the wall-clock time just before each listener is called.
 */
abstract class Event {
    var timestamp: Long = System.currentTimeMillis()
}
