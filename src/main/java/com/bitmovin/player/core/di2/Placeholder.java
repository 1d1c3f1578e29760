/*
 * Empty final class, held as module by each placeholder factory.
 */
package com.bitmovin.player.core.di2;

public final class Placeholder {
}
