/*
 * Output stream wrapper around a file stream that forwards every write unchanged and keeps a
 * running total of the bytes passed through in bytesWritten.
 */
package ioutil;

import java.io.FileOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;

public final class CountingOutputStream extends FilterOutputStream {
    /**
     * Starts at zero and is updated only after the forward succeeds, so a write that throws is not
     * counted.
     */
    public long bytesWritten = 0;

    public CountingOutputStream(FileOutputStream fileOutputStream) {
        super(fileOutputStream);
    }

    @Override
    public final void close() throws IOException {
        this.out.close();
    }

    /**
     * Forwards the whole block in one call instead of byte by byte; for example, write(buf, 4,
     * 100) adds 100.
     */
    @Override
    public final void write(byte[] bArr, int i, int i2) throws IOException {
        this.out.write(bArr, i, i2);
        this.bytesWritten += i2;
    }

    @Override
    public final void write(int i) throws IOException {
        this.out.write(i);
        this.bytesWritten++;
    }
}
