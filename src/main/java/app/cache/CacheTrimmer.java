/*
 * Adds no members; marks TrimmableCache implementations under a separate type.
 */
package app.cache;

public interface CacheTrimmer extends TrimmableCache {
}
