/*
 * Downloads and decodes a bitmap in the background from the first string passed to the task,
 * returning null when nothing could be loaded.
 */
package com.bitmovin.player.core.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.webkit.URLUtil;

import ci.c;

import java.io.InputStream;
import java.net.URL;

public abstract class ImageLoadTask extends AsyncTask {
    @Override // android.os.AsyncTask
    public final Object doInBackground(Object[] objArr) {
        String[] strArr = (String[]) objArr;
        c.r(strArr, "strings");
        Bitmap bitmap = null;
        // Only strArr[0] is read; a null first entry skips all work and yields null, while an
        // empty argument array throws ArrayIndexOutOfBoundsException here.
        if (strArr[0] != null) {
            try {
                if (URLUtil.isNetworkUrl(strArr[0])) {
                    // try-with-resources closes the stream even when decoding throws; data that is
                    // not an image makes decodeStream return null.
                    try (InputStream from = new URL(strArr[0]).openConnection().getInputStream()) {
                        bitmap = BitmapFactory.decodeStream(from);
                    }
                } else {
                    // Non-network URLs are rejected; the exception is caught and logged below
                    c.o(strArr[0]);
                    throw null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }
}
