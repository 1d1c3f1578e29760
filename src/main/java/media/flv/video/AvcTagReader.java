/*
 * Reads H.264 video tag payloads: parseHeader splits the first byte into frame type and codec id,
 * then consumeData handles either a decoder configuration packet or a packet of length-prefixed
 * NAL units. The first configuration builds a "video/avc" Format and records the size of the NAL
 * length fields. Later sample packets are rewritten so that each unit is preceded by a 4-byte
 * start code, and one sample is finished with the summed size. parseHeader must run before
 * consumeData for each tag because it sets frameType, which consumeData reads.
 */
package media.flv.video;

import com.bitmovin.media3.common.Format;
import com.bitmovin.media3.common.util.ParsableByteArray;
import com.bitmovin.media3.container.NalUnitUtil;
import com.bitmovin.media3.extractor.AvcConfig;
import com.bitmovin.media3.extractor.TrackOutput;
import com.bitmovin.media3.extractor.flv.TagPayloadReader;

import app.text.TextHelpers;

public final class AvcTagReader extends FrameReaderBase
{
    public final ParsableByteArray nalStartCode;
    public final ParsableByteArray nalLengthBuffer;
    /**
     * Byte count of each NAL length field, taken from the configuration and used to right-align
     * each length inside nalLengthBuffer.
     */
    public int nalLengthSize;
    public boolean hasConfig;
    public int frameType;
    /**
     * Stays false until the first sample is emitted, so non-key frames that arrive before it are
     * dropped.
     */
    public boolean wroteSample;

    public AvcTagReader(TrackOutput output)
    {
        super(output);
        nalStartCode = new ParsableByteArray(NalUnitUtil.a);
        nalLengthBuffer = new ParsableByteArray(4);
    }

    public final boolean parseHeader(ParsableByteArray data)
    {
        int firstByte = data.v();
        // Example: a first byte of 0x17 gives frame type 1 and codec id 7.
        int frameType = (firstByte >> 4) & 0x0F;
        int videoCodecId = firstByte & 0x0F;

        if (videoCodecId != 7) //7 => h264
            throw rethrowUnchecked(new TagPayloadReader.UnsupportedFormatException(TextHelpers.appendInt("Video format not supported: ", videoCodecId)));

        this.frameType = frameType;
        // A frame type of 5 makes the result false, and any other value that passes the codec
        // check gives true.
        return frameType != 5;
    }

    public final boolean consumeData(long presentationTimeUs, ParsableByteArray avcPayload)
    {
        int avcPacketType = avcPayload.v();
        byte[] data = avcPayload.a_5;
        int offset = avcPayload.b;

        // Shifting left 24 and then right 8 sign-extends the top byte, so the three bytes form a
        // signed 24-bit value: FF FF FE gives -2, which moves the time back by 2000.
        int part1 = (data[offset++] & 0xFF) << 24 >> 8;
        int part2 = (data[offset++] & 0xFF) << 8;
        int part3 = (data[offset++] & 0xFF);
        avcPayload.b = offset;

        int compositionTime = part1 | part2 | part3;
        presentationTimeUs += compositionTime * 1000L;

        TrackOutput output = (TrackOutput) this.host;

        // Only the first configuration packet is used. Repeats, and packet types other than 0 and
        // 1, fall through to return false.
        if (avcPacketType == 0 && !hasConfig)
        {
            ParsableByteArray configData = new ParsableByteArray(new byte[avcPayload.c - avcPayload.b]);
            avcPayload.d(0, avcPayload.c - avcPayload.b, configData.a_5);
            AvcConfig config = AvcConfig.a(configData);
            nalLengthSize = config.b;
            Format.Builder format = new Format.Builder();
            format.k = "video/avc";
            format.h = config.i;
            format.p = config.c;
            format.q = config.d;
            format.t = config.h;
            format.m = config.a;
            output.d(new Format(format));
            hasConfig = true;

            return false;
        }
        else if (avcPacketType == 1 && hasConfig)
        {
            int sampleSize = 0;
            boolean keyFrame = frameType == 1;
            // Until one sample has been written, only key frames (frame type 1) are accepted.
            if (!wroteSample && !keyFrame) {
                return false;
            }

            byte[] buf = nalLengthBuffer.a_5;
            buf[0] = 0;
            buf[1] = 0;
            buf[2] = 0;
            // The top three bytes are zeroed first, so a shorter length lands in the low bytes:
            // with nalLengthSize 2, prefixLength is 2 and bytes 2 and 3 hold the length.
            int prefixLength = 4 - nalLengthSize;
            while (avcPayload.c - avcPayload.b > 0)
            {
                avcPayload.d(prefixLength, nalLengthSize, nalLengthBuffer.a_5);
                nalLengthBuffer.G(0);
                int nalLength = nalLengthBuffer.y();
                nalStartCode.G(0);
                output.e(4, nalStartCode);
                // Each unit adds its 4-byte start code plus nalLength to sampleSize.
                sampleSize += 4;
                output.e(nalLength, avcPayload);
                sampleSize += nalLength;
            }
            output.b(
                presentationTimeUs,
                keyFrame ? 1 : 0,
                sampleSize,
                0,
                null);
            wroteSample = true;
            return true;
        }
        return false;
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T
    {
        // T is inferred as RuntimeException at the call site, so the cast is unchecked and the
        // original exception propagates unchanged.
        throw (T) thrown;
    }
}
