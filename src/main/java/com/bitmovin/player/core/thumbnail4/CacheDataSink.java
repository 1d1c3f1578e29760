package com.bitmovin.player.core.thumbnail4;

import com.bitmovin.media3.datasource.DataSink;
import com.bitmovin.media3.datasource.DataSpec;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes the data of one thumbnail image to the local file that the data spec's URI names (the
 * offline copy that the rewritten VTT file points at).
 */
public final class CacheDataSink implements DataSink {
    private FileOutputStream output;

    @Override
    public void open(DataSpec dataSpec) throws IOException {
        output = new FileOutputStream(dataSpec.uri.getPath());
    }

    @Override
    public void write(byte[] buffer, int offset, int length) throws IOException {
        output.write(buffer, offset, length);
    }

    @Override
    public void close() throws IOException {
        if (output != null) {
            output.close();
            output = null;
        }
    }
}
