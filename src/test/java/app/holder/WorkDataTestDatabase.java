package app.holder;

import androidx.room.RoomDatabase;

/** A Room database with the work_data table; WorkDataTestDatabase_Impl is written by hand where Room's processor would generate it. */
public abstract class WorkDataTestDatabase extends RoomDatabase {
}
