/*
 * A MediaCodec video renderer that reports each rendered frame and widens the set of cases that
 * use the output surface workaround. Beyond the base class's own check, the workaround applies
 * when an entry of the given device list names this device's Build.MODEL or Build.DEVICE, as
 * decided by c.g. Both output-buffer render paths call the base method first and then the frame
 * callback.
 */
package com.bitmovin.player.core.renderer;

import android.content.Context;
import android.os.Build;
import android.os.Handler;

import ci.c;

import com.bitmovin.media3.exoplayer.mediacodec.MediaCodecAdapter;
import com.bitmovin.media3.exoplayer.mediacodec.MediaCodecSelector;
import com.bitmovin.media3.exoplayer.DefaultRenderersFactory;
import com.bitmovin.media3.exoplayer.video.MediaCodecVideoRenderer;
import com.bitmovin.media3.exoplayer.video.VideoRendererEventListener;
import com.bitmovin.player.api.DeviceDescription;

import java.util.Collection;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public final class WorkaroundVideoRenderer extends MediaCodecVideoRenderer {

    public final List devicesRequiringWorkaround;
    public final ln.a_2 onFrameRendered;

    public WorkaroundVideoRenderer(ln.a_2 onFrameRenderedBlock, List devicesThatRequireSurfaceWorkaround, Context context, MediaCodecAdapter.Factory codecAdapterFactory, MediaCodecSelector mediaCodecSelector, long allowedJoiningTimeMs, boolean enableDecoderFallback, Handler eventHandler, VideoRendererEventListener eventListener) {
        // The dropped-frame notify threshold is the one DefaultRenderersFactory defines.
        super(context, codecAdapterFactory, mediaCodecSelector, allowedJoiningTimeMs, enableDecoderFallback, eventHandler, eventListener, DefaultRenderersFactory.MAX_DROPPED_VIDEO_FRAME_COUNT_TO_NOTIFY);
        c.r(onFrameRenderedBlock, "onFrameRenderedBlock");
        c.r(devicesThatRequireSurfaceWorkaround, "devicesThatRequireSurfaceWorkaround");
        c.r(context, "context");
        c.r(codecAdapterFactory, "codecAdapterFactory");
        c.r(mediaCodecSelector, "mediaCodecSelector");
        onFrameRendered = onFrameRenderedBlock;
        devicesRequiringWorkaround = devicesThatRequireSurfaceWorkaround;
    }

    @Override
    public final boolean codecNeedsSetOutputSurfaceWorkaround(String name) {
        c.r(name, "name");
        // A true from the base check is returned at once, and the device list is not read.
        boolean baseCheck = super.codecNeedsSetOutputSurfaceWorkaround(name);
        if (baseCheck) {
            return true;
        }
        List<DeviceDescription> deviceList = devicesRequiringWorkaround;
        boolean result = false;
        // An empty list leaves result false without looping.
        if (!(deviceList instanceof Collection) || !deviceList.isEmpty()) {
            for (DeviceDescription deviceDescription : deviceList) {
                // A ModelName entry is checked against Build.MODEL and a DeviceName entry against
                // Build.DEVICE, each through c.g.
                if (deviceDescription instanceof DeviceDescription.ModelName) {
                    String MODEL = Build.MODEL;
                    c.q(MODEL, "MODEL");
                    String modelName = ((DeviceDescription.ModelName) deviceDescription).name;
                    result = c.g(MODEL, modelName);
                } else {
                    if (!(deviceDescription instanceof DeviceDescription.DeviceName)) {
                        // Any other DeviceDescription subtype throws, so a new subtype needs its
                        // own branch here.
                        throw new NoWhenBranchMatchedException();
                    }
                    String DEVICE = Build.DEVICE;
                    c.q(DEVICE, "DEVICE");
                    String deviceName = ((DeviceDescription.DeviceName) deviceDescription).name;
                    result = c.g(DEVICE, deviceName);
                }
                // The first match ends the loop with true; with no match, result keeps the last
                // entry's false. For example, [DeviceName(other), ModelName(this model)] returns
                // true on the second entry.
                if (result) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    @Override
    public final void renderOutputBuffer(MediaCodecAdapter codec, int bufferIndex, long timeUs) {
        c.r(codec, "codec");
        super.renderOutputBuffer(codec, bufferIndex, timeUs);
        // The callback runs after the base render call, so an exception there skips it; it fires
        // once for each buffer rendered on this path.
        onFrameRendered.invoke();
    }

    @Override
    public final void renderOutputBufferV21(MediaCodecAdapter codec, int bufferIndex, long presentationTimeUs, long releaseTimeNs) {
        c.r(codec, "codec");
        super.renderOutputBufferV21(codec, bufferIndex, presentationTimeUs, releaseTimeNs);
        // The timed render path, which also takes a release time, reports frames the same way.
        onFrameRendered.invoke();
    }
}
