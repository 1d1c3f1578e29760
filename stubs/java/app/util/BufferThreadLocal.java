/**
 * Stand-in for the per-thread decode buffer of Fresco's DecodeBufferHelper
 * (com.facebook.common.memory.DecodeBufferHelper) under its release-build name: each thread's value
 * is the served helper's own buffer for that thread. kind 0 is the only kind used.
 */
package app.util;

import com.facebook.common.memory.DecodeBufferHelper;

import java.nio.ByteBuffer;

public final class BufferThreadLocal extends ThreadLocal<ByteBuffer> {
    public final int kind;

    public BufferThreadLocal(int kind) {
        this.kind = kind;
    }

    @Override
    protected ByteBuffer initialValue() {
        return DecodeBufferHelper.INSTANCE.acquire();
    }
}
