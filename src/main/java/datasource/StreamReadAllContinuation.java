/*
 * Coroutine body that reads a DataSource to its end and returns the bytes as a byte array. When
 * the HTTP request context gives a content length, it fills an array of exactly that size.
 * Otherwise it grows a buffer in 2048-byte steps and then returns only the filled part. create
 * copies the captured context and reader into a fresh instance for each run, and invoke starts
 * that instance's body.
 */
package datasource;

import com.bitmovin.media3.datasource.DataSource;
import com.bitmovin.player.core.network.HttpRequestContext;
import com.google.android.gms.internal.cast.p1_2;
import com.google.android.gms.internal.measurement.q4_2;

import arrays.ArraysUtils;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import ranges.IntRange;
import kotlin.Unit;

import java.io.IOException;
import java.util.Arrays;

public final class StreamReadAllContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DataSource $reader;
    public final HttpRequestContext $streamResponse;

    public StreamReadAllContinuation(HttpRequestContext streamResponse, DataSource reader, Continuation continuation) {
        super(2, continuation);
        this.$streamResponse = streamResponse;
        this.$reader = reader;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new StreamReadAllContinuation(this.$streamResponse, this.$reader, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StreamReadAllContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            return readAll(obj);
        } catch (IOException e) {
            // Read failures reach the caller unchanged, as the coroutine body throws them.
            throw sneakyThrow(e);
        }
    }

    private Object readAll(Object obj) throws IOException {
        int read;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        p1_2.H(obj);
        // -1 marks an unknown length. With a known length, the loop also stops at the first end of
        // input, so a shorter stream leaves the rest of the array at zero, e.g. length 10 with 6
        // bytes read returns 6 data bytes and 4 zeros.
        if (this.$streamResponse.contentLength != -1) {
            int i = this.$streamResponse.contentLength;
            byte[] bArr = new byte[i];
            int i2 = 0;
            while (i2 < i && (read = this.$reader.read(bArr, i2, i - i2)) != -1) {
                i2 += read;
            }
            return bArr;
        }
        // Unknown length: read until the end, growing the buffer in 2048-byte steps
        byte[] bArr2 = new byte[2048];
        int i3 = 0;
        while (true) {
            int read2 = this.$reader.read(bArr2, i3, bArr2.length - i3);
            // A read of 0 ends the loop as well as -1; otherwise a zero-byte read would spin
            // forever.
            if (read2 == -1 || read2 == 0) {
                break;
            }
            i3 += read2;
            // Growth happens only when the buffer is exactly full, e.g. after 2048 bytes the next
            // read gets a 4096-byte array starting at offset 2048.
            if (bArr2.length == i3) {
                bArr2 = Arrays.copyOfRange(bArr2, 0, bArr2.length + 2048);
            }
        }
        IntRange indices = q4_2.H(0, i3);
        // When nothing was read, the result is an empty array instead of a copy.
        if (indices.isEmpty()) {
            return new byte[0];
        }
        Integer start = indices.getStart();
        int intValue = start.intValue();
        Integer end = indices.getEndInclusive();
        // The inclusive end is turned into an exclusive bound, so the copy covers exactly the
        // filled bytes 0 to i3-1.
        int intValue2 = end.intValue() + 1;
        return ArraysUtils.copyOfRange(intValue, intValue2, bArr2);
    }

    /**
     * Rethrows a checked exception without declaring it, because the cast to T is erased at
     * runtime. Returning RuntimeException lets callers write "throw sneakyThrow(e)" so the
     * compiler sees the branch end.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
