/*
 * Declares no fields or methods; EmptyContainerFactory creates instances of it.
 */
package com.bitmovin.player.core.util;

public final class EmptyContainer {
}
