/*
 * Room adapter that writes a NotificationData object back into the work_data table, matched by its
 * id. createQuery supplies an UPDATE OR REPLACE with five placeholders. bind fills them in order:
 * the four column values, then the id again for the WHERE clause. Each null field is bound as SQL
 * NULL.
 */
package app.holder;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class WorkDataUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    protected WorkDataUpdateAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR REPLACE `work_data` SET `id` = ?,`notification` = ?,`trigger` = ?,`with_alarm_manager` = ? WHERE `id` = ?";
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        // A value that is not a NotificationData makes this cast throw ClassCastException.
        NotificationData notificationData = (NotificationData) obj;
        String str = notificationData.id;
        if (str == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, str);
        }
        byte[] bArr = notificationData.notification;
        if (bArr == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindBlob(2, bArr);
        }
        byte[] bArr2 = notificationData.trigger;
        if (bArr2 == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindBlob(3, bArr2);
        }
        // The nullable Boolean is stored as an integer column: true becomes 1, false becomes 0,
        // and null stays NULL.
        Boolean bool2 = notificationData.withAlarmManager;
        Integer integer;
        if (bool2 == null) {
            integer = null;
        } else {
            integer = Integer.valueOf(bool2.booleanValue() ? 1 : 0);
        }
        if (integer == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindLong(4, integer.intValue());
        }
        // Placeholder 5 belongs to the WHERE clause and reuses the same id, so the row is
        // rewritten under the id it is matched by. A null id binds NULL here, and id = NULL
        // matches no row in SQL.
        String str2 = notificationData.id;
        if (str2 == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, str2);
        }
    }
}
