/*
 * Low-level steps of a 64-bit hash, reading words from a byte array and mixing them; all
 * arithmetic wraps modulo 2^64.
 */
package app.layout.flow

// Helpers of the 64-bit string fingerprint (app.config.Fingerprint): little-endian word reads and
// the 16- and 32-byte mixing steps its branches use.
internal object FingerprintHelpers {
    /** The 8 bytes at offset as a little-endian long. */
    fun fetch64(offset: Int, bytes: ByteArray): Long {
        var result = 0L
        for (i in 7 downTo 0) {
            // Masking with 0xff keeps negative bytes from sign-extending. Starting at the highest
            // byte puts byte offset+7 on top, so the bytes 01 00 00 00 00 00 00 00 read as 1.
            result = (result shl 8) or (bytes[offset + i].toLong() and 0xffL)
        }
        return result
    }

    /** Mixes two words into one with the multiplier mul. */
    fun hashLength16(u: Long, v: Long, mul: Long): Long {
        var a = (u xor v) * mul
        // ushr shifts in zeros, so the high bits fold into the low ones whatever the sign.
        a = a xor (a ushr 47)
        var b = (v xor a) * mul
        b = b xor (b ushr 47)
        return b * mul
    }

    /** Mixes the 32 bytes at offset with two seeds; writes the two resulting words to output. */
    fun weakHashLength32WithSeeds(bytes: ByteArray, offset: Int, seedA: Long, seedB: Long, output: LongArray) {
        val part1 = fetch64(offset, bytes)
        val part2 = fetch64(offset + 8, bytes)
        val part3 = fetch64(offset + 16, bytes)
        val part4 = fetch64(offset + 24, bytes)
        var a = seedA + part1
        var b = (seedB + a + part4).rotateRight(21)
        // c keeps a before part2 and part3 are added, and the second output word uses it.
        val c = a
        a += part2
        a += part3
        b += a.rotateRight(44)
        output[0] = a + part4
        output[1] = b + c
    }
}
