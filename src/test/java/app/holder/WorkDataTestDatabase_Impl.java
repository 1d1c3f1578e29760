/*
 * Stands in for the generated class of WorkDataTestDatabase, which Room loads by name when the
 * database is built. The open helper creates the single work_data table at schema version 1, the
 * invalidation tracker watches that table, and clearAllTables deletes its rows. The columns here
 * must match the ones the statements under test read and write.
 */
package app.holder;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/** The class that Room's builder loads by name for WorkDataTestDatabase: opens the work_data table. */
public final class WorkDataTestDatabase_Impl extends WorkDataTestDatabase {
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // config.name is null for an in-memory builder, so the helper opens an unnamed database
        // that lasts only as long as its connection.
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(new SupportSQLiteOpenHelper.Callback(1) {
                    @Override
                    public void onCreate(SupportSQLiteDatabase db) {
                        // id is the primary key, so the update and delete statements each address
                        // one row through it; the other three columns accept NULL.
                        db.execSQL("CREATE TABLE `work_data` (`id` TEXT NOT NULL, `notification` BLOB, `trigger` BLOB, "
                                + "`with_alarm_manager` INTEGER, PRIMARY KEY(`id`))");
                    }

                    @Override
                    public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                    }
                })
                .build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, "work_data");
    }

    @Override
    public void clearAllTables() {
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `work_data`");
    }
}
