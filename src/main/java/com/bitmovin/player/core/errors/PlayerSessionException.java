/*
 * Unchecked exceptions that carry either a player error event or a source error event with its
 * source id. The private constructor lets only the two nested classes extend the base.
 */
package com.bitmovin.player.core.errors;

import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.event.SourceEvent;

public abstract class PlayerSessionException extends RuntimeException {
    private PlayerSessionException() {
    }

    public static final class PlayerErrorException extends PlayerSessionException {
        public final PlayerEvent.Error playerError;

        public PlayerErrorException(PlayerEvent.Error error) {
            super();
            this.playerError = error;
        }
    }

    public static final class SourceErrorException extends PlayerSessionException {
        public final SourceEvent.Error sourceError;
        public final String sourceId;

        /**
         * str is the id of the source the error belongs to. It is kept next to the error event.
         */
        public SourceErrorException(String str, SourceEvent.Error error) {
            super();
            this.sourceId = str;
            this.sourceError = error;
        }
    }
}
