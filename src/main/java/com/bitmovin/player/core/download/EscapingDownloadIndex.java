/*
 * Media3 download index whose table name the base constructor sets and this constructor then
 * replaces with the given name escaped by DatabaseUtils.sqlEscapeString.
 */
package com.bitmovin.player.core.download;

import android.database.DatabaseUtils;

import com.bitmovin.media3.exoplayer.offline.DefaultDownloadIndex;
import com.bitmovin.media3.database.DatabaseProvider;

public final class EscapingDownloadIndex extends DefaultDownloadIndex {
    public EscapingDownloadIndex(DatabaseProvider databaseProvider, String name) {
        super(databaseProvider, name);
        this.tableName = DatabaseUtils.sqlEscapeString(name);
    }
}
