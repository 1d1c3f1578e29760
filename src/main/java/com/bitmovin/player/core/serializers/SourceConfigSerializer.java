/*
 * Converts SourceConfig to and from a SourceConfigSurrogate, whose serializer supplies both the
 * descriptor and the encoded layout. Writing copies fourteen config values into the surrogate.
 * Reading decodes a surrogate, asks SourceResolver for the single URL and its SourceType, and
 * rebuilds SourceConfig with a fresh LabelingConfig and a SourceOptions made from the surrogate's
 * options.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.media.LabelingConfig;
import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.api.source.SourceOptions;
import com.bitmovin.player.api.source.SourceType;

import helpers.KotlinHelpers;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import app.surrogate.SourceOptionsContainer;
import surrogate.SourceConfigSurrogate;

import tuples.EventPair;

public final class SourceConfigSerializer implements KSerializer {
    public static final SourceConfigSerializer INSTANCE = new SourceConfigSerializer();

    public static final SerialDescriptor descriptor;

    static {
        descriptor = SourceConfigSurrogate.Companion.serializer().getDescriptor();
    }

    private SourceConfigSerializer() {
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        SourceConfig config = (SourceConfig) value;
        KotlinHelpers.checkNotNullParameter(encoder, "encoder");
        KotlinHelpers.checkNotNullParameter(config, "value");

        // Arguments are positional, and this order differs from the SourceConfig constructor used
        // in deserialize. Here options is the seventh argument, but there the rebuilt options come
        // second to last, so each list must follow its own constructor.
        SourceConfigSurrogate surrogateArg = new SourceConfigSurrogate(config.url, config.type, config.posterSource, config.title,
                config.description, config.isPosterPersistent, config.options, config.subtitleTracks, config.thumbnailTrack,
                config.drmConfig, config.vrConfig, config.videoCodecPriority, config.audioCodecPriority,
                config.metadata);

        encoder.encodeSerializableValue(SourceConfigSurrogate.Companion.serializer(), surrogateArg);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        KotlinHelpers.checkNotNullParameter(decoder, "decoder");

        SourceConfigSurrogate surrogate = (SourceConfigSurrogate) decoder.decodeSerializableValue(SourceConfigSurrogate.Companion.serializer());

        // The surrogate carries separate URLs per streaming format. The resolver picks one and
        // returns it with its type, or throws NullPointerException when none is set.
        EventPair source = SourceResolver.resolveSource(surrogate);

        String url = (String) source.first;

        SourceType type = (SourceType) source.second;

        // options is dereferenced without a null check, so the decoded surrogate must contain it.
        SourceOptionsContainer options = surrogate.options;
        Boolean persistentPoster = options.persistentPoster;
        // A missing persistentPoster flag decodes as null and is treated as false.
        boolean persistentPoster1 = persistentPoster != null ? persistentPoster.booleanValue() : false;

        // the labeling config is not serialized, so a default one is used
        LabelingConfig labelingConfig = new LabelingConfig();

        // Only startOffset and startOffsetTimelineReference are carried into the rebuilt
        // SourceOptions.
        SourceOptions sourceOptions = new SourceOptions(options.startOffset, options.startOffsetTimelineReference);

        SourceConfig sourceConfig = new SourceConfig(url, type, surrogate.poster, surrogate.title,
                surrogate.description, persistentPoster1, surrogate.subtitleTracks, surrogate.thumbnailTrack,
                surrogate.drm, labelingConfig, surrogate.vr, surrogate.videoCodecPriority,
                surrogate.audioCodecPriority, sourceOptions, surrogate.metadata);

        return sourceConfig;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
