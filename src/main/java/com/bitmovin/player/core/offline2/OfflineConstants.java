/*
 * An empty final class with no constants or members.
 */
package com.bitmovin.player.core.offline2;

public final class OfflineConstants {
}
