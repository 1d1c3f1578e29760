/*
 * Opens an in-memory Room database of WorkDataTestDatabase before each test, seeds three work_data
 * rows and closes it afterwards, so every test starts from n1, n2 and n3. The update adapter
 * rewrites the row matched by id and returns how many rows changed. The delete query either
 * removes one row through a bound id or empties the table, with each statement taken by acquire
 * and given back by release. rows() reads the table back in a compact form for comparison.
 */
package app.holder;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The work_data update and delete statements run on an in-memory Room database. */
@RunWith(RobolectricTestRunner.class)
public class WorkDataStatementsTest {
    private WorkDataTestDatabase database;
    private SupportSQLiteDatabase db;

    @Before
    public void open() {
        // Main-thread queries are allowed because the test calls the database directly on the test
        // thread.
        database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), WorkDataTestDatabase.class)
                .allowMainThreadQueries().build();
        db = database.getOpenHelper().getWritableDatabase();
        // Each row starts with a one-byte notification, a one-byte trigger and a flag of 0;
        // trigger is back-quoted because it is an SQL keyword.
        for (String id : new String[] {"n1", "n2", "n3"}) {
            db.execSQL("INSERT INTO work_data (id, notification, `trigger`, with_alarm_manager) VALUES (?, ?, ?, ?)",
                    new Object[] {id, new byte[] {1}, new byte[] {2}, 0});
        }
    }

    @After
    public void close() {
        database.close();
    }

    private List<String> rows() {
        List<String> rows = new ArrayList<>();
        try (Cursor c = db.query("SELECT id, with_alarm_manager, `trigger` FROM work_data ORDER BY id")) {
            while (c.moveToNext()) {
                // Each row becomes "id:flag:trigger length", with "null" for a NULL flag, and
                // ORDER BY id keeps the list order fixed. For example, n2 written with a
                // three-byte trigger and TRUE reads "n2:1:3".
                rows.add(c.getString(0) + ":" + (c.isNull(1) ? "null" : c.getInt(1)) + ":" + c.getBlob(2).length);
            }
        }
        return rows;
    }

    @Test
    public void updateAdapterRewritesTheRowWithTheSameId() {
        WorkDataUpdateAdapter adapter = new WorkDataUpdateAdapter(database);
        assertEquals(1, adapter.handle(new NotificationData("n2", new byte[] {9}, new byte[] {7, 7, 7}, Boolean.TRUE)));
        assertEquals(List.of("n1:0:1", "n2:1:3", "n3:0:1"), rows());

        // a null Boolean stays NULL in the column; an unknown id changes nothing
        assertEquals(1, adapter.handle(new NotificationData("n3", null, new byte[] {1}, null)));
        assertEquals(0, adapter.handle(new NotificationData("absent", null, new byte[] {1}, Boolean.FALSE)));
        assertEquals(List.of("n1:0:1", "n2:1:3", "n3:null:1"), rows());
        // rows() does not show the notification column, so the new blob is checked separately.
        try (Cursor c = db.query("SELECT notification FROM work_data WHERE id = ?", new Object[] {"n2"})) {
            assertTrue(c.moveToFirst());
            assertArrayEquals(new byte[] {9}, c.getBlob(0));
        }
    }

    @Test
    public void deleteQueryDeletesOneRowByIdOrTheWholeTable() {
        // The second argument picks the form: 1 deletes by id with one parameter to bind, and 0
        // deletes every row without parameters.
        WorkDataDeleteQuery byId = new WorkDataDeleteQuery(database, 1);
        SupportSQLiteStatement statement = byId.acquire();
        statement.bindString(1, "n1");
        assertEquals(1, statement.executeUpdateDelete());
        // Each acquire is paired with a release before the query is used again.
        byId.release(statement);
        assertEquals(List.of("n2:0:1", "n3:0:1"), rows());

        WorkDataDeleteQuery all = new WorkDataDeleteQuery(database, 0);
        statement = all.acquire();
        assertEquals(2, statement.executeUpdateDelete());
        all.release(statement);
        assertEquals(List.of(), rows());
    }
}
