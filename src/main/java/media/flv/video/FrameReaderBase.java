/*
 * Holds one untyped host object whose meaning depends on which constructor was used: an output
 * target passed by a subclass, a bounded queue for recycling PlayerComponent items, or an
 * application controller. acquire and release treat host as that queue, and newItem supplies fresh
 * items when it is empty. The remaining accessors cast host to AppController and return one of its
 * components, some after passing it to checkComponent or checkService. A method whose cast does
 * not match the host's actual type throws ClassCastException.
 */
package media.flv.video;

import android.content.Context;

import common.CharTable;

import app.analytics.AppController;
import core.CodecInfo;
import app.analytics.ConfigUpdater;
import core.ContextProvider;
import app.analytics.Logger2;
import core.SessionState;
import core.TaskHandler;
import core.VideoSink;

import loader.ChannelMapper;
import loader.ChannelProvider;
import loader.LoaderFactory;
import loader.LoaderRegistry;
import loader.ModelLoader;

import media.MediaClock;

import pooling.PlayerComponent;

import time.TimeSource;

import util.ListUtils;

import java.util.ArrayDeque;
import java.util.Queue;

public abstract class FrameReaderBase implements LoaderFactory, ContextProvider {
    /**
     * Each method interprets this through its own cast, so the runtime type must match the methods
     * that are called.
     */
    public final Object host;

    public FrameReaderBase(Object hostObject) {
        host = hostObject;
    }

    public FrameReaderBase() {
        char[] chars = CharTable.chars;
        // Pool of recycled items, capped at 20 entries by release.
        host = new ArrayDeque<>(20);
    }

    public FrameReaderBase(AppController controller) {
        ListUtils.checkNotNull(controller);
        host = controller;
    }

    public final PlayerComponent acquire() {
        // An empty queue yields null, in which case newItem creates a fresh component.
        PlayerComponent recycled = (PlayerComponent) ((Queue) host).poll();
        return recycled != null ? recycled : newItem();
    }

    public final void release(PlayerComponent item) {
        Queue<PlayerComponent> queue = (Queue<PlayerComponent>) host;
        // Once 20 items are held, further released items are not kept.
        if (queue.size() < 20) {
            queue.offer(item);
        }
    }

    public abstract PlayerComponent newItem();

    public final VideoSink getVideoSink() {
        return ((AppController) host).videoSink;
    }

    public final CodecInfo getCodecInfo() {
        return ((AppController) host).codecInfo;
    }

    public final SessionState getSessionState() {
        AppController host = (AppController) this.host;
        SessionState sessionState = host.sessionState;
        // The component is passed to checkComponent before it is returned.
        AppController.checkComponent(sessionState);
        return sessionState;
    }

    public final ConfigUpdater getSurfaceHolder() {
        AppController host = (AppController) this.host;
        ConfigUpdater surfaceHolder = host.configUpdater;
        AppController.checkComponent(surfaceHolder);
        return surfaceHolder;
    }

    /**
     * Fetches the handler, passes it through checkService, then calls its checkState.
     */
    public void shutdown() {
        AppController host = (AppController) this.host;
        TaskHandler player = host.handler;
        AppController.checkService(player);
        player.checkState();
    }

    // Explicit interface implementations

    @Override
    public final ModelLoader createTrack(LoaderRegistry backend) {
        // Here host must be a ChannelProvider, and each call returns a new ChannelMapper built
        // with the constant 2.
        return new ChannelMapper((ChannelProvider) host, 2);
    }

    @Override
    public final Context getContext() {
        // These getters read the controller's fields directly with no check, unlike the getters
        // that call checkComponent or checkService.
        return ((AppController) host).context;
    }

    @Override
    public final TimeSource getClock() {
        return ((AppController) host).clock;
    }

    @Override
    public final MediaClock getMediaClock() {
        return ((AppController) host).mediaClock;
    }

    @Override
    public final Logger2 getSettings() {
        AppController host = (AppController) this.host;
        Logger2 settings = host.logger;
        AppController.checkService(settings);
        return settings;
    }

    @Override
    public final TaskHandler getHandler() {
        AppController host = (AppController) this.host;
        TaskHandler player = host.handler;
        AppController.checkService(player);
        return player;
    }
}
