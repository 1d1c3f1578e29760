/*
 * Holds one shared m_2 instance, created when the class loads.
 */
package ads2;

public abstract class AdConstants {
  public static final com.bitmovin.player.core.d.m_2 defaultStateMachine = new com.bitmovin.player.core.d.m_2();
}
