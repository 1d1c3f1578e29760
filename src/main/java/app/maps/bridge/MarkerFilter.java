/*
 * Predicate that decides whether a given map marker passes a filter.
 */
package app.maps.bridge;

public interface MarkerFilter {

  boolean test(maps.model.Marker marker);
}
