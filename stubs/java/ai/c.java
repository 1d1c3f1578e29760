/** Stand-in for the maps utilities' Geometry (renamed ai.c): a geometry's object and its type name. */
package ai;

public interface c {
    Object a();

    String b();
}
