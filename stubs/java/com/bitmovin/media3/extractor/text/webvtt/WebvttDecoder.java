package com.bitmovin.media3.extractor.text.webvtt;

import android.text.TextUtils;

import com.bitmovin.media3.common.ParserException;
import com.bitmovin.media3.common.util.ParsableByteArray;
import com.bitmovin.media3.extractor.text.SubtitleDecoderException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the WebVTT decoder that the served media library (1.8.0) no longer has: it reads a
 * whole WebVTT document into its cues, as the library's WebvttParser does, through the library's
 * public WebvttParserUtil and WebvttCueParser. Style blocks and comments are skipped.
 */
public final class WebvttDecoder {
    private static final String COMMENT_START = "NOTE";
    private static final String STYLE_START = "STYLE";

    /** The cues of the first length bytes of data, in document order. */
    public List<WebvttCueInfo> decode(byte[] data, int length) throws SubtitleDecoderException {
        ParsableByteArray webvttData = new ParsableByteArray(data, length);
        try {
            WebvttParserUtil.validateWebvttHeaderLine(webvttData);
        } catch (ParserException e) {
            throw new SubtitleDecoderException(e);
        }
        // The header block ends at the first empty line.
        while (!TextUtils.isEmpty(webvttData.readLine())) {
        }
        List<WebvttCueInfo> cueInfos = new ArrayList<>();
        while (true) {
            int position = webvttData.getPosition();
            String line = webvttData.readLine();
            if (line == null) {
                return cueInfos;
            }
            // A STYLE block is skipped wherever it stands and its rules never reach the cues,
            // unlike the library's WebvttDecoder, which throws SubtitleDecoderException for a
            // style block after the first cue.
            if (STYLE_START.equals(line) || line.startsWith(COMMENT_START)) {
                while (!TextUtils.isEmpty(webvttData.readLine())) {
                }
                continue;
            }
            webvttData.setPosition(position);
            WebvttCueInfo cueInfo = WebvttCueParser.parseCue(webvttData, Collections.emptyList());
            if (cueInfo != null) {
                cueInfos.add(cueInfo);
            }
        }
    }
}
