/*
 * Declares an empty final class with no members or behavior.
 */
package com.bitmovin.player.core.source;

public final class Placeholder {}
