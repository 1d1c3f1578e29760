/** Stand-in for the Maps SDK's Polyline under the app's package maps.model; the app's press listener only passes it on. */
package maps.model;

/**
 * This stub has no members; the Maps SDK's Polyline has getters and setters such as getPoints, and
 * remove.
 */
public final class Polyline {
}
