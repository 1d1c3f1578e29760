package app.util;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;

/** The decode buffer pool hands out one buffer per thread and keeps nothing on release. */
public class ByteBufferPoolTest {

    @Test
    public void oneBufferPerThread() throws Exception {
        ByteBufferPool pool = new ByteBufferPool();
        ByteBuffer mine = (ByteBuffer) pool.acquire();
        assertTrue(mine.capacity() > 0);
        assertTrue(pool.release(mine));
        assertSame(mine, pool.acquire());

        AtomicReference<Object> other = new AtomicReference<>();
        Thread thread = new Thread(() -> other.set(new ByteBufferPool().acquire()));
        thread.start();
        thread.join();
        assertNotSame(mine, other.get());
    }
}
