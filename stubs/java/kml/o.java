/** Stand-in for the maps utilities' geometry type (renamed kml.o) of the elements of the app's multi-geometry array. */
package kml;

public interface o {
}
