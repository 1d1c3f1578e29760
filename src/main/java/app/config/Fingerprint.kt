/*
 * Hashes a string to a 64-bit value from its UTF-8 bytes, choosing a mixing routine by byte
 * length: empty, 1 to 3, 4 to 7, 8 to 16, 17 to 32, 33 to 64, or longer. Short inputs mix a few
 * reads taken from both ends of the array. Longer inputs run a 64-byte block loop whose two-slot
 * arrays carry state between rounds. Changing any offset or constant changes the output for the
 * affected lengths.
 */
package app.config

import app.layout.flow.FingerprintHelpers
import java.nio.charset.StandardCharsets

// 64-bit fingerprint of the UTF-8 bytes of a string.
public object Fingerprint : (String) -> Long {
	public override operator fun invoke(str: String): Long {
		val bytes = str.toByteArray(StandardCharsets.UTF_8)
		val len = bytes.size

		// This starting value is the result only for an empty string, which matches no branch
		// below.
		var ret = -7286425919675154353L
		if (len <= 32) {
			if (len <= 16) {
				if (len >= 8) {
					val d = len * 2L + -7286425919675154353L
					val a = FingerprintHelpers.fetch64(0, bytes) + -7286425919675154353L
					val b = FingerprintHelpers.fetch64(len + 0 - 8, bytes)
					ret = FingerprintHelpers.hashLength16(b.rotateRight(37) * d + a, (a.rotateRight(25) + b) * d, d)
				} else if (len >= 4) {
					val d = len * 2 + -7286425919675154353L
					var a = 0L
					for (i in 0 until 4) {
						// Builds a little-endian 32-bit word from bytes 0 to 3. The 0xff mask
						// stops negative bytes from sign-extending into the higher bits.
						a = a or ((bytes[0 + i].toLong() and 0xffL) shl i * 8)
					}
					val c = ((a and 0xffffffffL) shl 3) + len
					// The second word starts at len-4. For len 6 it covers bytes 2 to 5 and
					// overlaps the first word; for len 4 both words use the same bytes.
					val start = len + 0 - 4
					var b = 0L
					for (i in 0 until 4) {
						b = b or ((bytes[start + i].toLong() and 0xffL) shl i * 8)
					}
					ret = FingerprintHelpers.hashLength16(c, b and 0xffffffffL, d)
				} else if (len > 0) {
					val a = bytes[0]
					// The middle index is len/2, so for len 3 the bytes used are 0, 1 and 2, and
					// for len 1 all three are byte 0.
					val b = bytes[(len shr 1) + 0]
					val c = bytes[len - 1 + 0]
					val y = ((((c.toInt() and 0xff) shl 2) + len) * -4348849565147123417L) xor
						(((a.toInt() and 0xff) + ((b.toInt() and 0xff) shl 8)) * -7286425919675154353L)
					ret = -7286425919675154353L * (y xor (y ushr 47))
				}
			} else {
				// For 17 to 32 bytes, reads start at 0, 8, len-16 and len-8; for len 20 these are
				// 0, 8, 4 and 12, which overlap.
				val d = len * 2L + -7286425919675154353L
				val a = FingerprintHelpers.fetch64(0, bytes) * -5435081209227447693L
				val b = FingerprintHelpers.fetch64(8, bytes)
				val end = len + 0
				val c = FingerprintHelpers.fetch64(end - 8, bytes) * d
				val e1 = FingerprintHelpers.fetch64(end - 16, bytes) * -7286425919675154353L
				val rotated = (a + b).rotateRight(43)
				ret = FingerprintHelpers.hashLength16(e1 + (c.rotateRight(30) + rotated),
					c + ((b + -7286425919675154353L).rotateRight(18) + a), d)
			}
		} else if (len <= 64) {
			// For 33 to 64 bytes, this repeats the 17 to 32 mixing with a different multiplier on
			// a. It then adds reads at 16, 24, len-32 and len-24, seeded with x and y from the
			// first half.
			val d = len * 2L + -7286425919675154353L
			val a = FingerprintHelpers.fetch64(0, bytes) * -7286425919675154353L
			val b = FingerprintHelpers.fetch64(8, bytes)
			val end = len + 0
			val c = FingerprintHelpers.fetch64(end - 8, bytes) * d
			val e1 = FingerprintHelpers.fetch64(end - 16, bytes) * -7286425919675154353L
			val rotated = (a + b).rotateRight(43)
			val x = c.rotateRight(30) + rotated + e1
			val y = FingerprintHelpers.hashLength16(x, c + ((b + -7286425919675154353L).rotateRight(18) + a), d)
			val f = FingerprintHelpers.fetch64(16, bytes) * d
			val g = FingerprintHelpers.fetch64(24, bytes)
			val h = (FingerprintHelpers.fetch64(end - 32, bytes) + x) * d
			val k = (FingerprintHelpers.fetch64(end - 24, bytes) + y) * d
			val rotated2 = (f + g).rotateRight(43)
			ret = FingerprintHelpers.hashLength16(k + (h.rotateRight(30) + rotated2), (g + a).rotateRight(18) + f + h, d)
		} else {
			val seed = 81L
			var y = seed * -5435081209227447693L + 113L
			val z0 = y * -7286425919675154353L + 113L
			var z = ((z0 ushr 47) xor z0) * -7286425919675154353L
			val v = LongArray(2)
			val w = LongArray(2)
			var x = FingerprintHelpers.fetch64(0, bytes) + seed * -7286425919675154353L
			// Worked example, len 100: last is 99, end 64, remainder 35 and lastStart 36. The loop
			// runs once over bytes 0 to 63, and the final step reads the last 64 bytes, 36 to 99.
			// lastStart always equals len-64.
			val last = len - 1
			val end = last / 64 * 64 + 0
			val remainder = last and 0x3f
			val lastStart = end + remainder - 63
			var offset = 0
			while (true) {
				val t1 = x + y + v[0]
				val t2 = (FingerprintHelpers.fetch64(offset + 8, bytes) + t1).rotateRight(37) * -5435081209227447693L
				val t3 = y + v[1]
				val t4 = (FingerprintHelpers.fetch64(offset + 48, bytes) + t3).rotateRight(42) * -5435081209227447693L
				val mixed = t2 xor w[1]
				val v0 = v[0]
				y = FingerprintHelpers.fetch64(offset + 40, bytes) + v0 + t4
				x = (w[0] + z).rotateRight(33) * -5435081209227447693L
				FingerprintHelpers.weakHashLength32WithSeeds(bytes, offset, v[1] * -5435081209227447693L, mixed + w[0], v)
				FingerprintHelpers.weakHashLength32WithSeeds(bytes, offset + 32, w[1] + x,
					FingerprintHelpers.fetch64(offset + 16, bytes) + y, w)
				offset += 64
				// For any len over 64, end is a positive multiple of 64, so offset, growing by 64,
				// reaches it exactly and the loop runs end/64 times.
				if (offset == end) {
					// The final multiplier depends on the low byte of mixed, so it differs between
					// inputs.
					val mul = ((mixed and 0xffL) shl 1) + -5435081209227447693L
					w[0] += remainder.toLong()
					v[0] += w[0]
					w[0] += v[0]
					val t5 = x + y + v[0]
					val t6 = (FingerprintHelpers.fetch64(lastStart + 8, bytes) + t5).rotateRight(37) * mul
					val t7 = y + v[1]
					val t8 = (FingerprintHelpers.fetch64(lastStart + 48, bytes) + t7).rotateRight(42) * mul
					val x2 = t6 xor (w[1] * 9L)
					val v9 = v[0] * 9L
					val y2 = FingerprintHelpers.fetch64(lastStart + 40, bytes) + v9 + t8
					val z2 = (mixed + w[0]).rotateRight(33) * mul
					FingerprintHelpers.weakHashLength32WithSeeds(bytes, lastStart, v[1] * mul, x2 + w[0], v)
					FingerprintHelpers.weakHashLength32WithSeeds(bytes, lastStart + 32, w[1] + z2,
						FingerprintHelpers.fetch64(lastStart + 16, bytes) + y2, w)
					ret = FingerprintHelpers.hashLength16(
						((y2 ushr 47) xor y2) * -4348849565147123417L + FingerprintHelpers.hashLength16(v[0], w[0], mul) + x2,
						FingerprintHelpers.hashLength16(v[1], w[1], mul) + z2, mul)
					break
				}
				// mixed becomes z for the next round, while the first round uses the z derived
				// from the seed.
				z = mixed
			}
		}
		return ret
	}

}
