package tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.gms.internal.cast.h1_2;
import com.google.android.gms.tasks.Continuation;

import java.util.concurrent.Executor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaskImplTest {
    private final Executor direct = Runnable::run;

    @Test
    public void continuationRunsOnTheServedTaskOnceTheResultIsSet() {
        TaskImpl<Integer> task = new TaskImpl<>();
        TaskImpl<String> chained = task.continueWith(direct, (Continuation<Integer, String>) t -> "got " + t.getResult());
        assertFalse(chained.isComplete());
        task.setResult(41);
        assertEquals("got 41", chained.getResult());
    }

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

    @Test
    public void completionSourceCompletesItsTaskField() {
        TaskSource<String> source = new TaskSource<>();
        IllegalStateException failure = new IllegalStateException("failed");
        source.setException(failure);
        assertSame(source.task, source.getTask());
        assertTrue(source.task.isComplete());
        assertSame(failure, source.task.getException());
        assertFalse(source.trySetResult("late"));
    }

    @Test
    public void renamedTasksStaticsHandOnToTasks() throws Exception {
        assertEquals(Integer.valueOf(7), h1_2.i(7).getResult());
        assertEquals("call", h1_2.f(() -> "call", direct).getResult());
        assertTrue(h1_2.s(h1_2.i(1), h1_2.i(2)).isSuccessful());
    }
}
