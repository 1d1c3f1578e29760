/*
 * Reads variable-length integers whose first byte gives the total length by the position of its
 * highest set bit. state records that the first byte has been read, so a call that fails while
 * reading the remaining bytes resumes there without reading the first byte again.
 */
package app.codec;

import com.bitmovin.media3.extractor.DefaultExtractorInput;

import java.io.IOException;

public final class VarintReader {

  /**
   * masks[i] is the marker bit for a length of i + 1 bytes.
   */
  public static final long[] masks = {
    0x80,
    0x40,
    0x20,
    0x10,
    0x08,
    0x04,
    0x02,
    0x01,
  };

  public final byte[] scratch = new byte[8];
  public int length;
  public int state;


  /**
   * For example, bytes 0x40 0x01 with length 2 give 0x4001, or 1 when removeMask clears the
   * marker.
   */
  public static long getVarint(int varintLength, byte[] varintBytes, boolean removeMask) {
    long varint = varintBytes[0] & 0xFFL;
    if (removeMask) {
      varint &= ~masks[varintLength - 1];
    }
    for (int i = 1; i < varintLength; i++) {
      varint = (varint << 8) | (varintBytes[i] & 0xFFL);
    }

    return varint;
  }

  public final long readVarint(
      DefaultExtractorInput input,
      boolean allowEndOfInput,
      boolean removeMask,
      int allowedBytesOfLength) throws IOException {
    // state 0 means no first byte is pending, so a new one is read.
    if (state == 0) {
      if (!input.readFully(scratch, /* offset= */ 0, /* length= */ 1, allowEndOfInput)) {
        // end of input
        return -1L;
      }

      length = -1;
      for (int i = 0; i < 8; i++) {
        if ((scratch[0] & masks[i]) != 0) {
          length = i + 1;
          break;
        }
      }

      // Only a zero first byte has no marker bit.
      if (length == -1) {
        throw new IllegalStateException("No valid varint length mask found");
      }
      state = 1;
    }

    // Returns -2 and resets state; the remaining bytes of the oversized varint are left unread.
    if (length > allowedBytesOfLength) {
      state = 0;
      // varint is longer than allowed
      return -2L;
    }

    if (length != 1) {
      input.readFully(scratch, /* offset= */ 1, /* length= */ length - 1, /* allowEndOfInput= */ false);
    }

    // Resetting before decoding readies the reader for the next varint.
    state = 0;
    return getVarint(length, scratch, removeMask);
  }
}
