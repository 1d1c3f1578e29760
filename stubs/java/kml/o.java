/** Stand-in for the maps utilities' Geometry under its other release name (kml.o), the element type of the app's multi-geometry array; ai.c (the same type, with its members) extends it. */
package kml;

/**
 * This stub declares no methods; the maps utilities' Geometry declares getGeometryType and
 * getGeometryObject.
 */
public interface o {
}
