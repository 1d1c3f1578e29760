/*
 * Reads the stored last metrics upload time through a two-step store function chosen by kind. Kind
 * 2 runs the query on an SQLiteDatabase and hands the cursor to a new instance with kind 3 and the
 * same nowMs. Any other kind reads the first column of the next cursor row and returns a
 * TimeWindow from that stored time to nowMs.
 */
package app.media.compat;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.bitmovin.media3.common.SimpleBasePlayer;
import com.bitmovin.media3.exoplayer.upstream.experimental.SlidingWeightedAverageBandwidthStatistic;
import com.google.android.gms.internal.ads.a4_2;

import metrics.TimeWindow;

import store.EventDispatcher;
import store.StoreFunction;

import transport.StoreSetting;

public final class UploadTimeQuery implements SimpleBasePlayer.PositionSupplier, SlidingWeightedAverageBandwidthStatistic.SampleEvictionFunction, StoreFunction {
    public final int kind;
    public final long nowMs;

    public UploadTimeQuery(long j, int i) {
        this.kind = i;
        this.nowMs = j;
    }

    @Override // store.StoreFunction
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 2:
                StoreSetting setting = EventDispatcher.DEFAULT_SETTING;
                final long now = this.nowMs;
                // The inner instance uses kind 3 so that applyToCursor reaches the default cursor
                // branch, and the query's LIMIT 1 means at most one row is read.
                return (TimeWindow) EventDispatcher.applyToCursor(((SQLiteDatabase) obj).rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0]), new UploadTimeQuery(now, 3));
            default:
                Cursor cursor = (Cursor) obj;
                StoreSetting defaultSetting = EventDispatcher.DEFAULT_SETTING;
                cursor.moveToNext();
                long lastUploadMs = cursor.getLong(0);
                new a4_2();
                // The window runs from the stored upload time to the nowMs given at construction.
                return new TimeWindow(lastUploadMs, this.nowMs);
        }
    }
}
