/*
 * Binds a NotificationData to the work_data insert statement: Room builds the statement from
 * createQuery and calls bind once for each entity it inserts.
 */
package app.holder;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/** Inserts a NotificationData as a work_data row, replacing a row with the same id. */
public final class EntryInsertionAdapter extends EntityInsertionAdapter<NotificationData> {
    public EntryInsertionAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String createQuery() {
        // The four placeholders follow the column order written here, which fixes the 1-based
        // indexes that bind uses.
        return "INSERT OR REPLACE INTO `work_data` (`id`,`notification`,`trigger`,`with_alarm_manager`) VALUES (?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, NotificationData data) {
        // Each null field becomes SQL NULL instead of going through a typed bind call.
        if (data.id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, data.id);
        }
        if (data.notification == null) {
            statement.bindNull(2);
        } else {
            statement.bindBlob(2, data.notification);
        }
        if (data.trigger == null) {
            statement.bindNull(3);
        } else {
            statement.bindBlob(3, data.trigger);
        }
        if (data.withAlarmManager == null) {
            statement.bindNull(4);
        } else {
            // The Boolean is stored as an integer: true as 1, false as 0, and null as NULL.
            statement.bindLong(4, data.withAlarmManager ? 1 : 0);
        }
    }
}
