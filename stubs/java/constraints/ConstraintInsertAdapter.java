// Stand-in for the push SDK's Room insertion adapters under their release-build name: kind 0 a constraint, kind 1 an occurrence.
package constraints;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public class ConstraintInsertAdapter extends EntityInsertionAdapter<Object> {
    private final int kind;

    public ConstraintInsertAdapter(RoomDatabase db, int kind) {
        super(db);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        return kind == 0
                ? "INSERT OR REPLACE INTO `constraints` (`id`,`constraintId`,`count`,`range`) VALUES (nullif(?, 0),?,?,?)"
                : "INSERT OR ABORT INTO `occurrences` (`id`,`parentConstraintId`,`timeStamp`) VALUES (nullif(?, 0),?,?)";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Object entity) {
        if (kind == 0) {
            Constraint c = (Constraint) entity;
            statement.bindLong(1, c.id);
            if (c.constraintId == null) {
                statement.bindNull(2);
            } else {
                statement.bindString(2, c.constraintId);
            }
            statement.bindLong(3, c.count);
            statement.bindLong(4, c.range);
        } else {
            ConstraintItem o = (ConstraintItem) entity;
            statement.bindLong(1, o.id);
            if (o.parentConstraintId == null) {
                statement.bindNull(2);
            } else {
                statement.bindString(2, o.parentConstraintId);
            }
            statement.bindLong(3, o.timeStamp);
        }
    }
}
