package com.bitmovin.player.core.d;

/**
 * The player's default state machine object, shared through ads2.AdConstants.defaultStateMachine.
 * Its only caller creates it with no arguments and calls no members on it.
 */
public final class m_2 {
}
