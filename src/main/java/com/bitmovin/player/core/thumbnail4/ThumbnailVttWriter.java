/*
 * Writes thumbnail cues as a WebVTT file: a WEBVTT header, then for each cue a blank line, a start
 * --> end timing line and the cue text, each ending in a newline.
 */
package com.bitmovin.player.core.thumbnail4;

import com.bitmovin.player.api.media.thumbnail.Thumbnail;
import com.bitmovin.player.core.util.MediaTimeUtils;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Iterator;

import mg.s0_2;

public final class ThumbnailVttWriter {
    public static final void writeVtt(FileOutputStream fileOutputStream, ArrayList<Thumbnail> arrayList) throws IOException {
        // No charset is given, so the platform default applies, which is UTF-8 on Android.
        OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fileOutputStream);
        try {
            outputStreamWriter.write("WEBVTT\n");
            Iterator<Thumbnail> it = arrayList.iterator();
            while (it.hasNext()) {
                Thumbnail next = it.next();
                outputStreamWriter.write("\n");
                // Cue times are in seconds, so they are converted to milliseconds before being
                // formatted as VTT timestamps.
                String cueTiming = MediaTimeUtils.formatVttTime(MediaTimeUtils.secondsToMillis(next.start)) + " --> "
                        + MediaTimeUtils.formatVttTime(MediaTimeUtils.secondsToMillis(next.end));
                outputStreamWriter.write(cueTiming);
                outputStreamWriter.write("\n");
                outputStreamWriter.write(next.text);
                outputStreamWriter.write("\n");
            }
            outputStreamWriter.flush();
        } catch (Throwable th) {
            // On failure, the throwable is rethrown after s0_2.s receives the writer and that
            // throwable; the success path below passes null instead.
            try {
                throw th;
            } finally {
                s0_2.s(outputStreamWriter, th);
            }
        }
        s0_2.s(outputStreamWriter, null);
    }
}
