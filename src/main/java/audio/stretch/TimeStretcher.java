/*
 * Time-stretches and resamples interleaved 16-bit PCM frames. processFrames reads the frames held
 * in inputBuffer. It estimates the pitch period with findPitchPeriod, either on raw mono input or
 * on the averaged downsampleBuffer. It then drops or repeats whole periods, using overlapAdd
 * crossfades, to reach the tempo factor speed / pitch. Any output produced in the call is then
 * linearly resampled through pitchBuffer by pitch × durationRatio. Leftover input, frames still
 * owed as verbatim copies, the previous period, and the resampler's counters and last frame all
 * persist between calls, so successive calls continue one stream.
 */
package audio.stretch;

import com.bitmovin.media3.common.util.Assertions;

import java.util.Arrays;

public final class TimeStretcher {
    public final int channelCount;
    public final short[] downsampleBuffer;
    /**
     * Equals sampleRate / minRequiredFrames. processFrames multiplies it by pitch to get the
     * resampling factor.
     */
    public final float durationRatio;
    public int inputFrameCount;
    public short[] inputBuffer;
    /**
     * Bounds of the pitch period search, in frames: minPeriod is sampleRate / 400 and maxPeriod is
     * sampleRate / 65, which gives 110 and 678 at 44100 Hz.
     */
    public final int maxPeriod;
    /**
     * Twice maxPeriod, so 1356 at 44100 Hz. A search at frame p reads up to frame p + 2 × period −
     * 1, so this many frames must be available before a step starts.
     */
    public final int maxRequiredFrames;
    /**
     * maxDiff and minDiff hold the worst and best per-frame average difference from the last
     * findPitchPeriod call.
     */
    public int maxDiff;
    public final int minPeriod;
    public int minDiff;
    public final float pitch;
    public int pitchFrameCount;
    /**
     * prevPeriod and prevMinDiff hold the previous estimate and its best difference. They are used
     * to keep the old period when a new match looks weak.
     */
    public int prevMinDiff;
    public int prevPeriod;
    /**
     * Frames still to be copied unchanged from input to output. A stretch step sets it, and it
     * carries over to later calls.
     */
    public int remainingInputToCopy;
    public int outputFrameCount;
    /**
     * Resampler counters: resamplePosition counts consumed pitchBuffer frames and
     * resampleSourcePosition counts emitted frames. Both reset to 0 together.
     */
    public int resamplePosition;
    public int resampleSourcePosition;
    public final int sampleRate;
    public final float speed;

    public short[] pitchBuffer;
    public short[] outputBuffer;

    public TimeStretcher(float speed, float pitch, int sampleRate, int channelCount, int minRequiredFrames) {
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.speed = speed;
        this.pitch = pitch;
        this.durationRatio = ((float) sampleRate) / ((float) minRequiredFrames);
        this.minPeriod = sampleRate / 400;
        this.maxPeriod = sampleRate / 65;
        this.maxRequiredFrames = this.maxPeriod * 2;
        // downsampleBuffer holds one averaged value per group of frames across all channels, so it
        // needs no room per channel.
        this.downsampleBuffer = new short[this.maxRequiredFrames];
        this.inputBuffer = new short[channelCount * this.maxRequiredFrames];
        this.outputBuffer = new short[channelCount * this.maxRequiredFrames];
        this.pitchBuffer = new short[channelCount * this.maxRequiredFrames];
    }

    /**
     * Crossfades frameCount frames per channel. Frame t becomes (rampDown × (frameCount − t) +
     * rampUp × t) / frameCount in integer maths, so it starts fully at rampDown and moves toward
     * rampUp. For frameCount 4, t = 1 gives ¾ rampDown + ¼ rampUp. Offsets are in frames, and
     * indices step by channelCount through the interleaved arrays. A frameCount of 0 writes
     * nothing and divides by nothing.
     */
    public static void overlapAdd(int frameCount, int channelCount, short[] out, int outOffset, short[] rampDown, int rampDownOffset, short[] rampUp, int rampUpOffset) {
        for (int i = 0; i < channelCount; i++) {
            int o = (outOffset * channelCount) + i;
            int u = (rampUpOffset * channelCount) + i;
            int d = (rampDownOffset * channelCount) + i;
            for (int t = 0; t < frameCount; t++) {
                out[o] = (short) (((rampDown[d] * (frameCount - t)) + (rampUp[u] * t)) / frameCount);
                o += channelCount;
                d += channelCount;
                u += channelCount;
            }
        }
    }

    /**
     * Copies frameCount whole frames, starting at frame startFrame, onto the end of outputBuffer
     * after growing it. The source array is only read.
     */
    public final void appendFrames(short[] inputBuffer, int startFrame, int frameCount) {
        this.outputBuffer = ensureCapacity(this.outputBuffer, this.outputFrameCount, frameCount);
        System.arraycopy(inputBuffer, startFrame * this.channelCount, this.outputBuffer, this.outputFrameCount * this.channelCount, this.channelCount * frameCount);
        this.outputFrameCount += frameCount;
    }

    /**
     * Averages each run of skip frames, across all channels, into one value of downsampleBuffer,
     * starting at frame position, for maxRequiredFrames / skip values. With skip 1 this only mixes
     * the channels down. At 44100 Hz stereo, skip 11 averages 22 samples per value and yields 123
     * values. Integer division truncates toward zero.
     */
    public final void downsampleInput(short[] frame, int position, int skip) {
        int outputSize = this.maxRequiredFrames / skip;
        int inputSize = skip * this.channelCount;
        int inputIndex = position * this.channelCount;
        for (int i = 0; i < outputSize; i++) {
            int value = 0;
            for (int j = 0; j < inputSize; j++) {
                value += frame[(i * inputSize) + inputIndex + j];
            }
            value /= inputSize;
            this.downsampleBuffer[i] = (short) value;
        }
    }

    /**
     * Returns output unchanged when position + additional frames fit. Otherwise it returns a copy
     * grown to 1.5 × the current frame capacity plus additional, with the existing samples kept.
     * For example, a capacity of 1356 frames at position 1300 with 100 more gives 2034 + 100 =
     * 2134 frames. Callers must store the returned array.
     */
    public final short[] ensureCapacity(short[] output, int position, int additional) {
        // Here sampleRate is the current capacity in frames.
        int sampleRate = output.length / this.channelCount;
        if (position + additional <= sampleRate) {
            return output;
        }

        int newSampleRate = sampleRate * 3 / 2;
        int newSize = (newSampleRate + additional) * this.channelCount;
        return Arrays.copyOf(output, newSize);
    }

    /**
     * For each candidate period i, sums the absolute differences between the i samples at frame
     * accumAvg and the i samples one period later. It keeps the candidates with the lowest and the
     * highest sum / i, comparing the ratios by cross-multiplying. For example, sum 500 at i = 100
     * beats 720 at 120, because 500 × 120 < 720 × 100. It steps one sample at a time, so callers
     * pass mono input or the downsampled buffer.
     */
    public final int findPitchPeriod(short[] input, int accumAvg, int minPeriod, int maxPeriod) {
        int accumDiff = 0;
        // These start values make the first candidate the best, because sum × 0 < i. The first
        // candidate with a nonzero sum becomes the worst.
        int accumCount = 1;
        int bestPeriod = 0;
        int worstPeriod = 255;
        int value = accumAvg * this.channelCount;
        for (int i = minPeriod; i <= maxPeriod; i++) {
            int sum = 0;
            for (int j = 0; j < i; j++) {
                sum += Math.abs(input[value + j] - input[value + i + j]);
            }

            if (sum * bestPeriod < accumCount * i) {
                bestPeriod = i;
                accumCount = sum;
            }

            if (sum * worstPeriod > accumDiff * i) {
                worstPeriod = i;
                accumDiff = sum;
            }
        }
        // If every sum is zero, maxDiff comes out as 0.
        this.minDiff = accumCount / bestPeriod;
        this.maxDiff = accumDiff / worstPeriod;
        return bestPeriod;
    }

    public final void processFrames() {
        // Output count before this call. The resampling stage only touches frames produced after
        // this point.
        int outputFrameCount = this.outputFrameCount;
        float increment = this.speed / this.pitch;
        float newRate = this.pitch * this.durationRatio;
        // A tempo factor within 0.00001 of 1 skips stretching, and all input is passed straight to
        // the output.
        boolean value = (increment > 1.00001 ? true : false) || (increment < 0.99999 ? true : false);

        if (!value) {
            appendFrames(this.inputBuffer, 0, this.inputFrameCount);
            this.inputFrameCount = 0;
        } else if (this.inputFrameCount >= this.maxRequiredFrames) {
            int newPosition = 0;
            do {
                int oldPosition;
                // Verbatim frames owed by an earlier step go out first, at most maxRequiredFrames
                // at a time.
                if (this.remainingInputToCopy > 0) {
                    oldPosition = Math.min(this.maxRequiredFrames, this.remainingInputToCopy);
                    appendFrames(this.inputBuffer, newPosition, oldPosition);
                    this.remainingInputToCopy -= oldPosition;
                    newPosition += oldPosition;
                } else {
                    short[] frame = this.inputBuffer;
                    // The coarse search runs on input decimated to about 4000 Hz: skip is 11 at
                    // 44100 Hz, 12 at 48000 Hz, and 1 below 8000 Hz.
                    int skip = this.sampleRate > 4000 ? this.sampleRate / 4000 : 1;

                    int accumAvg;
                    if (this.channelCount == 1 && skip == 1) {
                        accumAvg = findPitchPeriod(frame, newPosition, this.minPeriod, this.maxPeriod);
                    } else {
                        downsampleInput(frame, newPosition, skip);
                        int firstPitchPeriod = findPitchPeriod(this.downsampleBuffer, 0, this.minPeriod / skip, this.maxPeriod / skip);

                        if (skip == 1) {
                            accumAvg = firstPitchPeriod;
                        } else {
                            // The coarse result is refined at full rate within ±4 × skip frames,
                            // clamped to the bounds. At 44100 Hz a coarse 20 scales to 220, so the
                            // search covers 176 to 264.
                            int scaledAccumAvg = firstPitchPeriod * skip;
                            int tolerance = skip * 4;
                            int minPeriod = scaledAccumAvg - tolerance;
                            int maxPeriod = scaledAccumAvg + tolerance;
                            if (minPeriod < this.minPeriod) {
                                minPeriod = this.minPeriod;
                            }
                            if (maxPeriod > this.maxPeriod) {
                                maxPeriod = this.maxPeriod;
                            }
                            if (this.channelCount == 1) {
                                accumAvg = findPitchPeriod(frame, newPosition, minPeriod, maxPeriod);
                            } else {
                                // Multichannel input is mixed to one channel at full rate for the
                                // refining search.
                                downsampleInput(frame, newPosition, 1);
                                accumAvg = findPitchPeriod(this.downsampleBuffer, 0, minPeriod, maxPeriod);
                            }
                        }
                    }
                    int minDiff = this.minDiff;
                    int maxDiff = this.maxDiff;
                    // The previous period is kept when the new match is weak (worst within 3 ×
                    // best) and 1.5 × worse than last time. For example, with minDiff 10, maxDiff
                    // 25 and prevMinDiff 6: 25 ≤ 30 and 20 > 18, so prevPeriod is used.
                    boolean prevPeriodBetter = minDiff != 0 && this.prevPeriod != 0 && maxDiff <= minDiff * 3 && minDiff * 2 > this.prevMinDiff * 3;
                    int period = !prevPeriodBetter ? accumAvg : this.prevPeriod;
                    this.prevMinDiff = minDiff;
                    // prevPeriod records the fresh estimate, not the period chosen above.
                    this.prevPeriod = accumAvg;
                    int len;
                    // Speeding up: the start of the next period is crossfaded in, so len + period
                    // input frames become len output frames. At 3 × with period 200, len is 100,
                    // so 300 frames in give 100 out.
                    if (increment > 1.0d) {
                        short[] input = this.inputBuffer;
                        if (increment >= 2.0f) {
                            len = (int) (period / (increment - 1.0f));
                        } else {
                            // Between 1 × and 2 ×, one full period is crossfaded and verbatim
                            // frames supply the rest of the ratio. At 1.5 × with period 200, 200
                            // frames are owed, so 600 in give 400 out.
                            this.remainingInputToCopy = (int) ((((2.0f - increment) * period) / (increment - 1.0f)));
                            len = period;
                        }
                        this.outputBuffer = ensureCapacity(this.outputBuffer, this.outputFrameCount, len);
                        overlapAdd(len, this.channelCount, this.outputBuffer, this.outputFrameCount, input, newPosition, input, period + newPosition);
                        this.outputFrameCount += len;
                        newPosition = newPosition + len + period;
                    } else {
                        short[] input = this.inputBuffer;
                        if (increment < 0.5f) {
                            // At 0.25 × with period 200, len truncates to 66, so 66 frames in give
                            // 266 out.
                            len = (int) ((period * increment) / (1.0f - increment));
                        } else {
                            // At 0.75 × with period 200, 400 frames are owed, so 600 in give 800
                            // out.
                            this.remainingInputToCopy = (int) (((((2.0f * increment) - 1.0f) * period) / (1.0f - increment)));
                            len = period;
                        }
                        int i = len + period;
                        this.outputBuffer = ensureCapacity(this.outputBuffer, this.outputFrameCount, i);
                        System.arraycopy(input, newPosition * this.channelCount, this.outputBuffer, this.outputFrameCount * this.channelCount, this.channelCount * period);
                        overlapAdd(len, this.channelCount, this.outputBuffer, this.outputFrameCount + period, input, newPosition + period, input, newPosition);
                        this.outputFrameCount += i;
                        newPosition += len;
                    }
                }
            } while (this.maxRequiredFrames + newPosition <= this.inputFrameCount);

            // Unconsumed frames move to the front of inputBuffer and become its new count.
            int oldPosition = this.inputFrameCount - newPosition;
            System.arraycopy(this.inputBuffer, newPosition * this.channelCount, this.inputBuffer, 0, this.channelCount * oldPosition);
            this.inputFrameCount = oldPosition;
        }

        // Resample the newly produced output frames to apply the pitch change
        if (newRate != 1.0f && this.outputFrameCount != outputFrameCount) {
            int newSampleRate = this.sampleRate;
            // newSampleRate is the input step and sampleRate the output step. Both are halved
            // until neither exceeds 16384, so products such as (resamplePosition + 1) × sampleRate
            // stay within 2^28 and fit in an int.
            int sampleRate = (int) (newSampleRate / newRate);
            while (true) {
                if (sampleRate > 16384 || newSampleRate > 16384) {
                    sampleRate /= 2;
                    newSampleRate /= 2;
                } else {
                    // The new frames move from outputBuffer into pitchBuffer, and outputBuffer is
                    // cut back to its old count. The resampled frames are then appended in their
                    // place.
                    int oldPosition = this.outputFrameCount - outputFrameCount;
                    this.pitchBuffer = ensureCapacity(this.pitchBuffer, this.pitchFrameCount, oldPosition);
                    System.arraycopy(this.outputBuffer, this.channelCount * outputFrameCount, this.pitchBuffer, this.pitchFrameCount * this.channelCount, oldPosition * this.channelCount);
                    this.outputFrameCount = outputFrameCount;
                    this.pitchFrameCount += oldPosition;

                    int i;
                    // The loop stops one frame short, because each output interpolates between
                    // frame i and frame i + 1. The last frame waits for the next call.
                    for (i = 0; i < this.pitchFrameCount - 1; i++) {
                        // Emits every output frame that falls before the next input frame. At 8000
                        // Hz with factor 2 (sampleRate 4000, newSampleRate 8000), starting from
                        // zero counters, the outputs land on input frames 0, 2, 4 and so on.
                        while ((this.resamplePosition + 1) * sampleRate > this.resampleSourcePosition * newSampleRate) {
                            this.outputBuffer = ensureCapacity(this.outputBuffer, this.outputFrameCount, 1);

                            for (int j = 0; j < this.channelCount; j++) {
                                int outputPosition = this.outputFrameCount * this.channelCount + j;
                                int inputPosition = i * this.channelCount + j;
                                short v1 = this.pitchBuffer[inputPosition];
                                short v2 = this.pitchBuffer[inputPosition + this.channelCount];
                                int sourceTime = this.resampleSourcePosition * newSampleRate;
                                int nextTime = (this.resamplePosition + 1) * sampleRate;
                                int ratio = nextTime - sourceTime;
                                int width = nextTime - (this.resamplePosition * sampleRate);
                                // ratio / width is the weight of frame i, and width equals
                                // sampleRate. When the output falls exactly on frame i, ratio
                                // equals width and the output is frame i unchanged.
                                this.outputBuffer[outputPosition] = (short) (((width - ratio) * v2 + v1 * ratio) / width);
                            }

                            this.resampleSourcePosition++;
                            this.outputFrameCount++;
                        }

                        this.resamplePosition++;
                        // After newSampleRate input frames, exactly sampleRate frames must have
                        // been emitted, or checkState fails. Resetting both counters then keeps
                        // the products small.
                        if (this.resamplePosition == newSampleRate) {
                            this.resamplePosition = 0;
                            Assertions.checkState(this.resampleSourcePosition == sampleRate);
                            this.resampleSourcePosition = 0;
                        }
                    }

                    if (i != 0) {
                        // Drops the i consumed frames and keeps the last one for the next call's
                        // interpolation. With at most one frame buffered, nothing is consumed.
                        System.arraycopy(this.pitchBuffer, i * this.channelCount, this.pitchBuffer, 0, (this.pitchFrameCount - i) * this.channelCount);
                        this.pitchFrameCount -= i;
                    }
                    break;
                }
            }
        }
    }
}
