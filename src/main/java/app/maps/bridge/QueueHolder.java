package app.maps.bridge;

/**
 * A listener of the map that the map view itself is; its holder only keeps it.
 */
public interface QueueHolder {
}
