/*
 * Two stable states plus the two transitions between them.
 */
package com.bitmovin.player.core.connection;

/**
 * The state of the connection to a remote (cast) receiver.
 */
public enum ConnectionState {
    Disconnected,
    Connecting,
    Connected,
    Disconnecting
}
