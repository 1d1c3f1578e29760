/*
 * A final class that declares no fields, methods or constructors.
 */
package com.bitmovin.player.core.sync;

public final class SourceHandlerUtils {
}
