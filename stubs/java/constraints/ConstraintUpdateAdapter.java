// Stand-in for the push SDK's Room delete/update adapters under their release-build name: kind 0 deletes a constraint by id, kind 1 updates it.
package constraints;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public class ConstraintUpdateAdapter extends EntityDeletionOrUpdateAdapter<Object> {
    private final int kind;

    public ConstraintUpdateAdapter(ConstraintDao dao, RoomDatabase db, int kind) {
        super(db);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        return kind == 0
                ? "DELETE FROM `constraints` WHERE `id` = ?"
                : "UPDATE OR ABORT `constraints` SET `id` = ?,`constraintId` = ?,`count` = ?,`range` = ? WHERE `id` = ?";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Object entity) {
        Constraint c = (Constraint) entity;
        statement.bindLong(1, c.id);
        if (kind == 0) {
            return;
        }
        if (c.constraintId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, c.constraintId);
        }
        statement.bindLong(3, c.count);
        statement.bindLong(4, c.range);
        statement.bindLong(5, c.id);
    }
}
