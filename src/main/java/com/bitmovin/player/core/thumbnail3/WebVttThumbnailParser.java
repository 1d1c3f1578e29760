/*
 * Parses a WebVTT thumbnail track. The whole byte array is decoded into cues, and each cue becomes
 * a Thumbnail through ThumbnailFactory, with the given URI as the base for relative image paths.
 * Cues that yield null are skipped, and decoder failures leave as IOException.
 */
package com.bitmovin.player.core.thumbnail3;

import com.bitmovin.media3.extractor.text.SubtitleDecoderException;
import com.bitmovin.media3.extractor.text.webvtt.WebvttCueInfo;
import com.bitmovin.media3.extractor.text.webvtt.WebvttDecoder;
import com.bitmovin.player.api.media.thumbnail.Thumbnail;

import java.io.IOException;
import java.util.ArrayList;

public final class WebVttThumbnailParser implements ThumbnailParser {
    public final WebvttDecoder webVttDecoder;

    public WebVttThumbnailParser(WebvttDecoder webVttDecoder) {
        ci.c.r(webVttDecoder, "webVttDecoder");
        this.webVttDecoder = webVttDecoder;
    }

    @Override // com.bitmovin.player.core.thumbnail3.ThumbnailParser
    public final ArrayList parseThumbnails(String uri, byte[] byteArray) {
        try {
            ci.c.r(byteArray, "byteArray");
            ci.c.r(uri, "uri");
            try {
                // The full array length is passed, so the entire input is decoded in one call.
                Iterable cueInfos = this.webVttDecoder.decode(byteArray, byteArray.length);
                ci.c.q(cueInfos, "cueInfos");
                ArrayList thumbnails = new ArrayList();
                for (WebvttCueInfo cueInfo : (Iterable<WebvttCueInfo>) cueInfos) {
                    ci.c.o(cueInfo);
                    Thumbnail thumbnail = ThumbnailFactory.createThumbnail(cueInfo, uri);
                    if (thumbnail != null) {
                        thumbnails.add(thumbnail);
                    }
                }
                return thumbnails;
            } catch (SubtitleDecoderException e) {
                throw new IOException(e);
            }
        } catch (Throwable thrown) {
            // Any other Throwable, runtime or checked, leaves the method unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
