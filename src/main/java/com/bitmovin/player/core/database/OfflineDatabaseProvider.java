/*
 * Adds no behaviour to media3's StandaloneDatabaseProvider; the context goes straight to the
 * superclass constructor, which opens the database.
 */
package com.bitmovin.player.core.database;

import android.content.Context;

import com.bitmovin.media3.database.StandaloneDatabaseProvider;

/**
 * The database that holds the download indexes of offline content (one table per content, see
 * EscapingDownloadIndex).
 */
public final class OfflineDatabaseProvider extends StandaloneDatabaseProvider {
    public OfflineDatabaseProvider(Context context) {
        super(context);
    }
}
