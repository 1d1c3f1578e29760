/** Stand-in for the maps utilities' DataPolygon (renamed ai.a_2): a polygon geometry. */
package ai;

public interface a_2 extends c {
}
