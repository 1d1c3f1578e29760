/*
 * Empty abstract class declaring no members or behavior.
 */
package com.bitmovin.player.core.di2;

public abstract class PlaceholderBase {
}
