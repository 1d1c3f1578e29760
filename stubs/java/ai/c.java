/**
 * Stand-in for the maps utilities' Geometry (renamed ai.c): a geometry's object and its type name.
 * kml.o is the same type under its other release name (the element type of a multi-geometry).
 */
package ai;

public interface c extends kml.o {
    Object a();

    String b();
}
