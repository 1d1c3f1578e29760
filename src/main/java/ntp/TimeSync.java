/*
 * Holds the result of an SNTP exchange as two volatile fields. It converts between Unix
 * milliseconds and the 32.32 fixed-point timestamps of an NTP packet, with seconds in the first
 * four bytes and the fraction of a second in the next four, both big-endian.
 */
package ntp;

/**
 * The result of the last SNTP exchange (live.sync.NtpSyncTask): ntpTime is the server's time, in
 * ms since the epoch, at the moment SystemClock.elapsedRealtime() read ntpTimeReference; 0 until
 * an exchange succeeds. Also reads and writes the 64-bit timestamps of an NTP packet.
 */
public final class TimeSync {
    /** Seconds from the NTP epoch (1900-01-01) to the Unix epoch (1970-01-01). */
    private static final long NTP_TO_UNIX_SECONDS = 2_208_988_800L;
    /** Where a request carries its transmit timestamp. */
    private static final int TRANSMIT_TIMESTAMP_OFFSET = 40;

    /**
     * Volatile so that a thread reading the result sees the latest write. A reader can estimate
     * server time as ntpTime + (elapsedRealtime() - ntpTimeReference).
     */
    public volatile long ntpTime;
    public volatile long ntpTimeReference;

    /** Writes millis (since the Unix epoch) as the transmit timestamp of a request packet. */
    public static void writeTimestamp(long millis, byte[] buffer) {
        // For 1500 ms: seconds = 1 + 2208988800.
        long seconds = millis / 1000L + NTP_TO_UNIX_SECONDS;
        // The remaining milliseconds become a fraction of 2^32. 500 ms gives 500 × 2^32 / 1000 =
        // 0x80000000.
        long fraction = (millis % 1000L) * 0x100000000L / 1000L;
        // writeUnsigned32 keeps only the low 32 bits of the value it is given.
        writeUnsigned32(buffer, TRANSMIT_TIMESTAMP_OFFSET, seconds);
        writeUnsigned32(buffer, TRANSMIT_TIMESTAMP_OFFSET + 4, fraction);
    }

    /** The timestamp at offset of a packet, in ms since the Unix epoch. */
    public static long readTimestamp(byte[] buffer, int offset) {
        long seconds = readUnsigned32(buffer, offset);
        long fraction = readUnsigned32(buffer, offset + 4);
        // This is the inverse of writeTimestamp: a fraction of 0x80000000 gives 0x80000000 × 1000
        // / 2^32 = 500 ms. Integer division rounds fractions down to whole milliseconds.
        return (seconds - NTP_TO_UNIX_SECONDS) * 1000L + fraction * 1000L / 0x100000000L;
    }

    private static long readUnsigned32(byte[] buffer, int offset) {
        // The 0xFF mask undoes Java's sign extension of bytes, so 0x80 is read as 128, not -128,
        // and the result stays in 0 to 2^32 - 1.
        return ((buffer[offset] & 0xFFL) << 24) | ((buffer[offset + 1] & 0xFFL) << 16)
                | ((buffer[offset + 2] & 0xFFL) << 8) | (buffer[offset + 3] & 0xFFL);
    }

    private static void writeUnsigned32(byte[] buffer, int offset, long value) {
        // Each cast keeps the low 8 bits of the shifted value, which writes the number big-endian.
        buffer[offset] = (byte) (value >> 24);
        buffer[offset + 1] = (byte) (value >> 16);
        buffer[offset + 2] = (byte) (value >> 8);
        buffer[offset + 3] = (byte) value;
    }
}
