/*
 * Supplies custom renderers to the media3 player by overriding three build hooks of
 * DefaultRenderersFactory. The metadata and text hooks each add a single renderer whose decoder
 * factory gets a callback from this factory. The video hook lets the base class build its
 * renderers, then swaps each MediaCodecVideoRenderer for a WorkaroundVideoRenderer that gets the
 * frame callback and device list held here.
 */
package com.bitmovin.player.core.renderer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bitmovin.media3.exoplayer.DefaultRenderersFactory;
import com.bitmovin.media3.exoplayer.Renderer;
import com.bitmovin.media3.exoplayer.mediacodec.MediaCodecSelector;
import com.bitmovin.media3.exoplayer.metadata.MetadataOutput;
import com.bitmovin.media3.exoplayer.metadata.MetadataRenderer;
import com.bitmovin.media3.exoplayer.text.TextOutput;
import com.bitmovin.media3.exoplayer.text.TextRenderer;
import com.bitmovin.media3.exoplayer.video.MediaCodecVideoRenderer;
import com.bitmovin.media3.exoplayer.video.VideoRendererEventListener;

import ci.c;

import com.bitmovin.player.core.subtitle4.TtmlSubripDecoderFactory;
import com.bitmovin.player.core.metadata.CallbackMetadataDecoderFactory;

import callbacks.MetadataCallback;

import java.util.ArrayList;
import java.util.List;

import listeners.AdPlaybackHost;
import listeners.FrameRenderedCallback;

import textoutput.TextOutputCallback;

public final class CustomRenderersFactory extends DefaultRenderersFactory {

    public final List devices;
    public final ln.q_2 adPlaybackHost;
    public final ln.a_2 onFrameRendered;
    public final ln.a_2 onTextOutput;

    public CustomRenderersFactory(Context context, AdPlaybackHost adPlaybackHost, FrameRenderedCallback onFrameRendered, TextOutputCallback onTextOutput, List devices) {
        super(context);
        c.r(context, "context");
        this.adPlaybackHost = adPlaybackHost;
        this.onFrameRendered = onFrameRendered;
        this.onTextOutput = onTextOutput;
        this.devices = devices;
    }

    @Override
    public final void buildMetadataRenderers(Context context, MetadataOutput output, Looper outputLooper, int extensionRendererMode, ArrayList list) {
        c.r(context, "context");
        c.r(outputLooper, "outputLooper");
        // The list size before the add is the index the new renderer takes in the list, for
        // example 0 for an empty list; MetadataCallback gets this factory and that index.
        int index = list.size();
        MetadataCallback metadataCallback = new MetadataCallback(this, index);
        CallbackMetadataDecoderFactory metadataDecoderFactory = new CallbackMetadataDecoderFactory(metadataCallback);
        MetadataRenderer metadataRenderer = new MetadataRenderer(output, outputLooper, metadataDecoderFactory);
        // super is not called, so this is the only metadata renderer the hook adds.
        list.add(metadataRenderer);
    }

    @Override
    public final void buildTextRenderers(Context context, TextOutput output, Looper outputLooper, int extensionRendererMode, ArrayList list) {
        c.r(context, "context");
        c.r(outputLooper, "outputLooper");
        // The decoder factory gets onTextOutput; as with metadata, no default text renderer is
        // added.
        TtmlSubripDecoderFactory ttmlSubripDecoderFactory = new TtmlSubripDecoderFactory(onTextOutput);
        TextRenderer textRenderer = new TextRenderer(output, outputLooper, ttmlSubripDecoderFactory);
        // The factory's decoders take the raw subtitle samples, which media3 1.8.0 hands on only
        // with legacy decoding on.
        textRenderer.experimentalSetLegacyDecodingEnabled(true);
        list.add(textRenderer);
    }

    /**
     * Every video renderer built by this factory gets the same frame callback and device list: the
     * library's MediaCodec video renderer is replaced, in its place, by a WorkaroundVideoRenderer.
     */
    @Override
    public final void buildVideoRenderers(Context context, int extensionRendererMode, MediaCodecSelector mediaCodecSelector, boolean enableDecoderFallback, Handler eventHandler, VideoRendererEventListener eventListener, long allowedJoiningTimeMs, ArrayList<Renderer> out) {
        c.r(context, "context");
        c.r(mediaCodecSelector, "mediaCodecSelector");
        // The base renderers go into a separate list so that each can be swapped in place before
        // it reaches out.
        ArrayList<Renderer> built = new ArrayList<>();
        super.buildVideoRenderers(context, extensionRendererMode, mediaCodecSelector, enableDecoderFallback, eventHandler, eventListener, allowedJoiningTimeMs, built);
        for (Renderer renderer : built) {
            // Order is kept: a base list [X, M], with M a MediaCodecVideoRenderer, is appended to
            // out as [X, a new WorkaroundVideoRenderer] after anything already there. M itself is
            // dropped, and its replacement is built with this factory's codec adapter factory.
            out.add(renderer instanceof MediaCodecVideoRenderer
                    ? new WorkaroundVideoRenderer(onFrameRendered, devices, context, getCodecAdapterFactory(), mediaCodecSelector, allowedJoiningTimeMs, enableDecoderFallback, eventHandler, eventListener)
                    : renderer);
        }
    }
}
