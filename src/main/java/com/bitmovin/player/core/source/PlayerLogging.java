/*
 * Holds one static field, set once by the static initializer at class load.
 */
package com.bitmovin.player.core.source;

public final class PlayerLogging {
   public static final ip.a_2 logger;

   static {
      logger = ip.b_2.d(PlayerComponents.class);
   }
}
