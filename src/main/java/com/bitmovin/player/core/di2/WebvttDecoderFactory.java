/*
 * Returns a new WebvttDecoder on each get call, after touching SubtitleModule.INSTANCE; nothing
 * else is read.
 */
package com.bitmovin.player.core.di2;

import com.bitmovin.media3.extractor.text.webvtt.WebvttDecoder;

import tm.b_2;

public final class WebvttDecoderFactory implements b_2 {
    @Override
    public final Object get() {
        SubtitleModule.INSTANCE.getClass();
        return new WebvttDecoder();
    }
}
