/*
 * Supplies cursors to the platform SQLiteDatabase through its CursorFactory hook, delegating to
 * FrameworkSQLiteDatabase.a or FrameworkSQLiteDatabase.b by kind and passing the untyped target
 * along with the platform's four newCursor arguments.
 */
package androidx.sqlite.db.framework;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import androidx.sqlite.db.SupportSQLiteQuery;

import tracking.TrackSupportPredicate;

public final class FrameworkCursorFactory implements SQLiteDatabase.CursorFactory {
    public final int kind;
    /**
     * Its type must match kind: a SupportSQLiteQuery for kind 0 and a TrackSupportPredicate for
     * any other kind, or the cast in newCursor throws ClassCastException.
     */
    public final Object target;

    public FrameworkCursorFactory(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.database.sqlite.SQLiteDatabase.CursorFactory
    public final Cursor newCursor(SQLiteDatabase sQLiteDatabase, SQLiteCursorDriver sQLiteCursorDriver, String str, SQLiteQuery sQLiteQuery) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                return FrameworkSQLiteDatabase.a((SupportSQLiteQuery) obj, sQLiteDatabase, sQLiteCursorDriver, str, sQLiteQuery);
            default:
                return FrameworkSQLiteDatabase.b((TrackSupportPredicate) obj, sQLiteDatabase, sQLiteCursorDriver, str, sQLiteQuery);
        }
    }
}
