/*
 * Pool backed by a static thread-local of ByteBuffers: acquire returns the calling thread's value,
 * and release keeps nothing and always reports success.
 */
package app.util;

import androidx.core.util.Pools;

import java.nio.ByteBuffer;

public final class ByteBufferPool implements Pools.Pool{
    public ByteBufferPool() {}
    public static final BufferThreadLocal buffers = new BufferThreadLocal(0);
    @Override
    public final Object acquire() {
        return (ByteBuffer) ByteBufferPool.buffers.get();
    }
    @Override
    public final boolean release(Object object) {
        ByteBuffer buffer = (ByteBuffer)object;
        return true;
    }
}
