/*
 * Cast callback that can also return the current MediaError.
 */
package app.bridge.util;

import com.google.android.gms.cast.MediaError;

import callbacks.BaseCastCallback;

public interface MediaErrorProvider extends BaseCastCallback {
    MediaError getMediaError();
}
