package com.bitmovin.player.core.playback;

import android.content.Context;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.core.di.PlayerComponent;
import com.bitmovin.player.core.di.PlayerComponent3;
import com.bitmovin.player.core.di2.ManifestParser;
import com.bitmovin.player.core.di2.PlaybackSessionFactory;
import com.bitmovin.player.core.di2.TrackSelector;
import com.bitmovin.player.core.exoplayer.ExoPlayerConfig;
import com.bitmovin.player.core.source.LicenseKey;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * The player as createPlayer builds it after the key line, behind the licence check: the main
 * graph (core.di.PlayerComponent) and its PlayerImpl from the graph's own PlayerFactory with every
 * binding of the component, less the licence component, which PlayerImpl takes as nullable. And
 * the WAV files the tests serve.
 */
public final class PlayersBehindTheLicenceCheck {
    private PlayersBehindTheLicenceCheck() {
    }

    /** The main graph, built from the config as createPlayer builds it. */
    public static PlayerComponent mainGraph(Context context, PlayerConfig config) {
        ExoPlayerConfig exoPlayerConfig = new ExoPlayerConfig(config.tweaksConfig.shouldApplyTtmlRegionWorkaround,
                config.tweaksConfig.devicesThatRequireSurfaceWorkaround, false,
                config.playbackConfig.handleAudioFocus, config.playbackConfig.handleAudioBecomingNoisy);
        return new PlayerComponent(new ManifestParser(), new PlaybackSessionFactory(),
                new TrackSelector(), context, config, new LicenseKey(""), exoPlayerConfig);
    }

    /** The graph's PlayerImpl without the licence component. */
    public static PlayerImpl player(PlayerComponent component) {
        PlayerImpl playerImpl = (PlayerImpl) PlayerFactory.create(component.playerConfig, component.mainHandlerProvider,
                component.mainThreadEventEmitterProvider, component.sourceStoreProvider, component.environmentProvider,
                component.playerErrorReporterProvider, () -> null, component.storeBufferApiProvider,
                component.playbackEngineProvider, component.clockSynchronizationServiceProvider,
                component.scopedStoreObserverProvider, component.drmSessionManagerCacheProvider, component.vrApiProvider,
                component.defaultSeekHandlerProvider, component.lowLatencyEventApiProvider,
                component.viewGroupDelegatesProvider, component.mutedStateSynchronizerProvider,
                component.castRemoteControlApiProvider, component.castSessionRegistrationProvider).get();
        playerImpl.playerComponent = component;
        return playerImpl;
    }

    /** The cast graph (core.di.PlayerComponent3), which createPlayer builds when casting is set up and enabled. */
    public static PlayerComponent3 castGraph(Context context, PlayerConfig config) {
        ExoPlayerConfig exoPlayerConfig = new ExoPlayerConfig(config.tweaksConfig.shouldApplyTtmlRegionWorkaround,
                config.tweaksConfig.devicesThatRequireSurfaceWorkaround, false,
                config.playbackConfig.handleAudioFocus, config.playbackConfig.handleAudioBecomingNoisy);
        return new PlayerComponent3(new ManifestParser(), new PlaybackSessionFactory(), context, config,
                new LicenseKey(""), exoPlayerConfig);
    }

    /** The cast graph's PlayerImpl without the licence component. */
    public static PlayerImpl player(PlayerComponent3 c) {
        PlayerImpl playerImpl = (PlayerImpl) PlayerFactory.create(c.playerConfig, c.manifestDataProvider,
                c.mainThreadEventEmitterProvider, c.sourceStoreProvider, c.environmentImplProvider,
                c.playerErrorReporterProvider, () -> null, c.storeBufferApiProvider, c.playbackEngineProvider,
                c.serverClockProvider, c.scopedStoreObserverProvider, c.settingsHolderProvider,
                c.vrStereoControllerProvider, c.sourceMetadataProvider, c.lowLatencyEventApiProvider,
                c.playbackSessionFactoryProvider, c.mutedStateSynchronizerProvider, c.castStateProvider,
                c.castPlaybackRegistrationFactoryProvider).get();
        playerImpl.playerComponent = c;
        return playerImpl;
    }

    public static PlayerImpl player(Context context, PlayerConfig config) {
        return player(mainGraph(context, config));
    }

    /** A mono 16-bit PCM WAV file of the given duration. */
    public static byte[] wav(int sampleRate, int durationMs) {
        int samples = sampleRate * durationMs / 1000;
        ByteBuffer b = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples * 2).put("WAVE".getBytes(StandardCharsets.US_ASCII));
        b.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(sampleRate).putInt(sampleRate * 2).putShort((short) 2).putShort((short) 16);
        b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples * 2);
        for (int i = 0; i < samples; i++) {
            b.putShort((short) (Math.sin(2 * Math.PI * 440 * i / sampleRate) * 8000));
        }
        return b.array();
    }
}
