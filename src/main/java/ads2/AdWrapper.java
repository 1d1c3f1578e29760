package ads2;

/**
 * Holds one IMA ads loader manager, which cannot be reassigned.
 */
public final class AdWrapper {
  public final com.bitmovin.player.core.ima.ImaAdsLoaderManager source;

  public AdWrapper(com.bitmovin.player.core.ima.ImaAdsLoaderManager source) {
    this.source = source;
  }
}
