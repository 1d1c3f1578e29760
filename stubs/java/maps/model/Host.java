/** Stand-in for the Maps SDK's tile overlay options under the app's package maps.model: holds the remote tile provider. */
package maps.model;

import mapsdelegate.TileProviderDelegate;

/**
 * Only the provider is held here; the Maps SDK's TileOverlayOptions also carries z-index,
 * visibility, fade-in and transparency.
 */
public final class Host {
    public TileProviderDelegate tileProviderDelegate;
}
