/*
 * Two predicates over ConnectionState: both accept Connected, the first adds Connecting and the
 * second adds Disconnecting, so a null or any other state gives false.
 */
package com.bitmovin.player.core.connection;

public final class ConnectionStates {
    public static final boolean isConnectedOrConnecting(ConnectionState connectionState) {
        return connectionState == ConnectionState.Connected || connectionState == ConnectionState.Connecting;
    }

    public static final boolean isConnectedOrDisconnecting(ConnectionState connectionState) {
        return connectionState == ConnectionState.Connected || connectionState == ConnectionState.Disconnecting;
    }
}
