package ads2;

/**
 * Holds one u_2 source, which cannot be reassigned.
 */
public final class AdWrapper {
  public final com.bitmovin.player.core.d.u_2 source;

  public AdWrapper(com.bitmovin.player.core.d.u_2 source) {
    this.source = source;
  }
}
