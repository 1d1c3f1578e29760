/*
 * Reads a ByteBuffer as an InputStream, consuming from the buffer's own position, so reads, skips
 * and mark/reset all move that shared position. An empty buffer makes read and skip return -1.
 */
package io.buffer;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ByteBufferInputStream extends InputStream {

    public final ByteBuffer buffer;
    /**
     * -1 means no mark; reset throws until mark has stored a position.
     */
    public int markPosition = -1;

    public ByteBufferInputStream(ByteBuffer byteBuffer) {
        this.buffer = byteBuffer;
    }

    @Override // java.io.InputStream
    public final int available() {
        return this.buffer.remaining();
    }

    @Override // java.io.InputStream
    public final synchronized void mark(int readLimit) {
        // readLimit is not enforced; the mark stays valid until mark is called again.
        this.markPosition = this.buffer.position();
    }

    @Override // java.io.InputStream
    public final boolean markSupported() {
        return true;
    }

    @Override // java.io.InputStream
    public final int read() {
        if (!this.buffer.hasRemaining()) {
            return -1;
        }
        // Masking gives 0 to 255, keeping byte 0xFF apart from the -1 end value.
        return this.buffer.get() & 255;
    }

    @Override // java.io.InputStream
    public final synchronized void reset() throws IOException {
        if (this.markPosition != -1) {
            this.buffer.position(this.markPosition);
        } else {
            throw new IOException("Cannot reset to unset mark position");
        }
    }

    @Override // java.io.InputStream
    public final long skip(long count) {
        if (!this.buffer.hasRemaining()) {
            return -1L;
        }
        // Skipping 10 with 4 bytes remaining moves 4 bytes and returns 4.
        long min = Math.min(count, available());
        ByteBuffer byteBuffer = this.buffer;
        byteBuffer.position((int) (byteBuffer.position() + min));
        return min;
    }

    @Override // java.io.InputStream
    public final int read(byte[] bytes, int offset, int length) {
        if (!this.buffer.hasRemaining()) {
            return -1;
        }
        // Copies at most what remains; a zero length with data left returns 0 rather than -1.
        int min = Math.min(length, available());
        this.buffer.get(bytes, offset, min);
        return min;
    }
}
