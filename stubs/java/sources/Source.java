/**
 * Stand-in for an outside interface that the release build named sources.Source: named only as the
 * supertype of app.util.ValueSource, with no member called, so it declares none.
 */
package sources;

public interface Source {
}
