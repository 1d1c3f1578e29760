/*
 * Checks that trySetCanceled succeeds once on a new task and returns false on the second call. It
 * also returns false on a task that already has a result, and leaves that task not canceled.
 */
package tasks;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaskImplTest {

    @Test
    public void trySetCanceledCancelsOnlyAnOpenTask() {
        TaskImpl<Object> task = new TaskImpl<>();
        assertTrue(task.trySetCanceled());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(task.isCanceled());
        assertFalse(task.trySetCanceled());
        TaskImpl<Object> done = new TaskImpl<>();
        done.setResult("x");
        assertFalse(done.trySetCanceled());
        assertFalse(done.isCanceled());
    }
}
