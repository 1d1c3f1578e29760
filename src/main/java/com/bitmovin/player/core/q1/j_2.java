/*
 * Empty final class with no members or behavior.
 */
package com.bitmovin.player.core.q1;

public final class j_2 {
}
