package app.cache;

/**
 * A cache that can be trimmed; CacheTrimmer extends it. No caller calls a member of either, so none
 * is declared here.
 */
public interface TrimmableCache {
}
