package app.cast;

/**
 * The host that DiscoveryController holds for route discovery. Its only caller keeps it as a
 * field type and calls no member on it.
 */
public final class DiscoveryHost {
}
