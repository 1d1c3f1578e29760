/*
 * Declares a final class with no members.
 */
package com.bitmovin.player.core.storage;

public final class StorageUtils {
}
