/** Stand-in for the Maps SDK's CameraPosition under the app's package maps.model; the app's camera listener only passes it on. */
package maps.model;

/**
 * This stub has no fields; the Maps SDK's CameraPosition carries target, zoom, tilt and bearing.
 */
public final class CameraPosition {
}
