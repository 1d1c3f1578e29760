/*
 * Gives Room a reusable SQL statement for the work_data table. A queryKind of 0 deletes every row.
 * Any other value deletes the one row whose id is bound to the single placeholder.
 */
package app.holder;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class WorkDataDeleteQuery extends SharedSQLiteStatement {
    public final int queryKind;

    public WorkDataDeleteQuery(RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.queryKind = i;
    }

    @Override
    public final String createQuery() {
        switch (this.queryKind) {
            case 0:
                return "DELETE FROM work_data";
            default:
                return "DELETE FROM work_data WHERE id = ?";
        }
    }
}
