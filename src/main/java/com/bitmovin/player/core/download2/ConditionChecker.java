package com.bitmovin.player.core.download2;

/**
 * A single readiness test that callers poll.
 */
public interface ConditionChecker {
    // checks whether the condition is fulfilled.
    boolean isReady();
}
