/** Stand-in for the maps utilities' KmlStyle (renamed kml.n_2); the app's placemark only keeps and prints it. */
package kml;

/**
 * This stub has no members, so it prints as a plain object; the maps utilities' KmlStyle holds
 * fill, outline, width and icon settings and prints them.
 */
public final class n_2 {
}
