package arrays;

/** Stand-in for a byte-array concat helper under the renamed name arrays.ByteArrays: joins the arrays in order. */
public final class ByteArrays {

    private ByteArrays() {
    }

    public static byte[] concat(byte[]... chunks) {
        int length = 0;
        for (byte[] chunk : chunks) {
            length += chunk.length;
        }
        byte[] result = new byte[length];
        int offset = 0;
        for (byte[] chunk : chunks) {
            System.arraycopy(chunk, 0, result, offset, chunk.length);
            offset += chunk.length;
        }
        return result;
    }
}
